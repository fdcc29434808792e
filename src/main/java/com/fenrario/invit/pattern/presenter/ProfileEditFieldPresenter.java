/*
 * Sends profile field edits and password changes for a ProfileEditFieldView through Service.
 * Neither method passes a tag, so the view's onLoadingStart, onLoadingFinish, onSuccess and
 * onFailure get no argument telling sendData from changePassword. Each request's Subscription goes
 * into one CompositeSubscription, which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;
import com.fenrario.invit.pattern.view.ProfileEditFieldView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileEditFieldPresenter
{
    private final Service service;
    private ProfileEditFieldView view;
    private CompositeSubscription compositeSubscription;

    public ProfileEditFieldPresenter ( final Service myService,
            final ProfileEditFieldView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Arguments reach Service.updateProfile by position: name, address, dob, bio. Other presenters
     * pass the same fields through the same slots, so the order here matters.
     */
    public void sendData ( String token, String name, String address, String dob, String bio )
    {
        // Loading start takes no tag here, unlike the 12 and 13 tags in the bio and edit
        // presenters.
        this.view.onLoadingStart();
        Subscription subscription = this.service.updateProfile(token, name, address, dob, bio, new Service.GetCallback()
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
        this.compositeSubscription.add(subscription);
    }

    /**
     * oldPass, newPass and newPassConfirmation go to Service.changePassword as given. Nothing here
     * compares the two new values or checks them for empty input.
     */
    public void changePassword ( String token, String oldPass, String newPass, String newPassConfirmation )
    {
        this.view.onLoadingStart();
        Subscription subscription = this.service.changePassword(token, oldPass, newPass, newPassConfirmation, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish();
                // The password response is cast to the same ProfileUpdateModel as sendData's, and
                // it reaches the same onSuccess.
                view.onSuccess((ProfileUpdateModel) response);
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
        // Cancels any running sendData or changePassword request.
        this.compositeSubscription.unsubscribe();
    }


}
