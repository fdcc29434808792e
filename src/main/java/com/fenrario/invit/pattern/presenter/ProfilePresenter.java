/*
 * Fetches the profile for the given token and shows it in a ProfileView. Unlike the bio and edit
 * presenters, the view callbacks here take no tag.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.view.ProfileView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfilePresenter
{
    private final Service service;
    private ProfileView view;
    private CompositeSubscription compositeSubscription;

    public ProfilePresenter ( final Service myService, final ProfileView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The view sees loading start, then onLoadingFinish, then either onSuccess with the
     * ProfileModel or onFailure with the error.
     */
    public void getData ( String token )
    {
        this.view.onLoadingStart();
        Subscription subscription = this.service.getProfile(token, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish();
                view.onSuccess((ProfileModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });
        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe ( )
    {
        // Cancels the profile request if it is still running.
        this.compositeSubscription.unsubscribe();
    }

}
