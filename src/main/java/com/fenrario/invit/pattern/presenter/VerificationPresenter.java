/*
 * Sends two requests through Service for a VerificationView: an email passed to resendVerification
 * and a token passed to verifyCheck. Each call brackets its work with onLoadingStart and
 * onLoadingFinish, finishing before the result or error is handed on. Both subscriptions join one
 * CompositeSubscription, which onUnSubscribe cancels together.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.VerificationCheckModel;
import com.fenrario.invit.pattern.model.VerificationModel;
import com.fenrario.invit.pattern.view.VerificationView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VerificationPresenter {

    private final Service service;
    private VerificationView view;
    private CompositeSubscription compositeSubscription;

    public VerificationPresenter(Service service, VerificationView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Sends the email to resendVerification. The result arrives at onSuccess, while verifyCheck
     * reports to onSuccessCheck.
     */
    public void sendData(String email){
        // onLoadingStart and onLoadingFinish carry no tag. With sendData and verifyCheck in flight
        // together, the view can't tell which request a finish belongs to.
        view.onLoadingStart();
        Subscription subscription = service.resendVerification(email, new Service.GetCallback<VerificationModel>() {
            @Override
            public void onSuccess(VerificationModel data) {
                view.onLoadingFinish();
                view.onSuccess(data);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * Only the token is sent. Both requests report failures through the same
     * onFailure, which doesn't say which request failed.
     */
    public void verifyCheck(String token){
        view.onLoadingStart();

        Subscription subscription = service.verifyCheck(token, new Service.GetCallback<VerificationCheckModel>() {
            @Override
            public void onSuccess(VerificationCheckModel data) {
                view.onLoadingFinish();
                view.onSuccessCheck(data);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(subscription);


    }

    public void onUnSubscribe(){
        // Once unsubscribed, the composite unsubscribes any subscription added later right away.
        // sendData or verifyCheck called after this have their subscriptions dropped at once.
        compositeSubscription.unsubscribe();
    }

}
