/*
 * Requests a password reset for an email through Service and reports to a ForgotPasswordView.
 * postForgot shows loading, and the callback then ends loading before it passes either the
 * ForgotPasswordModel or the NetworkError to the view. The request's Subscription is kept in a
 * CompositeSubscription so that onUnSubscribe can release it.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ForgotPasswordModel;
import com.fenrario.invit.pattern.view.ForgotPasswordView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ForgotPasswordPresenter {

    private final Service service;
    private ForgotPasswordView view;
    private CompositeSubscription compositeSubscription;

    public ForgotPasswordPresenter(Service service, ForgotPasswordView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }


    /**
     * email is passed to the service unchanged. Nothing here checks for null or empty.
     */
    public void postForgot(String email) {
        view.onLoadingStart();
        Subscription subscription = service.postForgot(email, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                // Loading ends before the result is handed over, on both paths, so the view's
                // result handlers always run after loading has finished.
                view.onLoadingFinish();
                view.onSuccess((ForgotPasswordModel) object);

            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
