/*
 * Loads another user's profile, picked by id, into a ProfileBioView through
 * Service.getProfileVisitData. It uses the same tag 12 and onSuccessLoad path as
 * ProfileBioPresenter.getData, so one view type serves both.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.view.ProfileBioView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileVisitBioPresenter
{
    private final Service service;
    private ProfileBioView view;
    private CompositeSubscription compositeSubscription;

    public ProfileVisitBioPresenter ( final Service myService, final ProfileBioView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The id is passed to the service unchanged, along with the token.
     */
    public void getData ( String token, int id )
    {
        this.view.onLoadingStart(12);
        Subscription subscription = this.service.getProfileVisitData(token, id, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(12);
                view.onSuccessLoad((ProfileModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(12);
                view.onFailure(error, 12);
            }
        });
        this.compositeSubscription.add(subscription);
    }


    public void onUnSubscribe ( )
    {
        // Cancels the visit load if it is still running.
        this.compositeSubscription.unsubscribe();
    }

}
