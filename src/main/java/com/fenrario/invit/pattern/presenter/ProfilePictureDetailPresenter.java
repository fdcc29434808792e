/*
 * Uploads a new profile picture for a ProfilePictureDetailView by passing the token and image
 * string to Service.updateProfilePicture. The callback ends loading, then hands over a
 * ProfileUpdateModel or the NetworkError. The Subscription is kept for onUnSubscribe.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.view.ProfilePictureDetailView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfilePictureDetailPresenter
{
    private final Service service;
    private ProfilePictureDetailView view;
    private CompositeSubscription compositeSubscription;

    public ProfilePictureDetailPresenter ( Service myService, ProfilePictureDetailView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * image is passed on as given; nothing here checks or converts it, so an empty or null value
     * reaches the service unchanged.
     */
    public void sendData ( String token, String image )
    {
        this.view.onLoadingStart();
        Subscription subscription = this.service.updateProfilePicture(token, image, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish();
                view.onSuccess((ProfileUpdateModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });

        // Stored so onUnSubscribe can cancel an upload that is still running.
        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe ( )
    {
        // Cancels the upload, if one is in progress.
        this.compositeSubscription.unsubscribe();
    }

}
