/*
 * Fetches the profile for the token and sends profile updates for a ProfileEditView, using the
 * same flow as ProfileBioPresenter. getData runs under tag 12 and updateData under tag 13. Each
 * tag is passed to start, finish and failure. Both Subscriptions join one CompositeSubscription,
 * which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.view.ProfileEditView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileEditPresenter
{
    private final Service service;
    private ProfileEditView view;
    private CompositeSubscription compositeSubscription;

    public ProfileEditPresenter ( final Service myService, final ProfileEditView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData ( String token )
    {
        // Tag 12 marks this load in every view callback, separate from updateData's 13.
        this.view.onLoadingStart(12);
        Subscription subscription = this.service.getProfile(token, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(12);
                // The response must be a ProfileModel; any other type throws ClassCastException
                // after loading has already been reported as finished.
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

    /**
     * Passes name, address, dob and bio to Service.updateProfile by position. The result is cast to
     * ProfileUpdateModel.
     */
    public void updateData ( String token, String name, String address, String dob, String bio)
    {
        // Tag 13 tells this request apart from getData's 12, since both report through the same
        // onLoadingStart, onLoadingFinish and onFailure.
        this.view.onLoadingStart(13);
        Subscription subscription = this.service.updateProfile(token, name, address, dob, bio, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(13);
                view.onSuccessSend((ProfileUpdateModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(13);
                view.onFailure(error, 13);
            }
        });
        this.compositeSubscription.add(subscription);
    }


    public void onUnSubscribe ( )
    {
        // Cancels any getData or updateData request still held.
        this.compositeSubscription.unsubscribe();
    }

}
