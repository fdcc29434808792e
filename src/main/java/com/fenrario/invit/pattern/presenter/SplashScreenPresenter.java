/*
 * Runs three token-authenticated calls through Service and reports each outcome to a
 * SplashScreenView: a token refresh, a check of an invitation code, and a check by invitation and
 * following ids. Every request's Subscription joins one shared CompositeSubscription, which
 * onUnSubscribe cancels all at once. Only the two checks are wrapped in onLoadingStart and
 * onLoadingFinish.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.TokenModel;
import com.fenrario.invit.pattern.view.SplashScreenView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SplashScreenPresenter {

    private final Service service;
    private SplashScreenView view;
    private CompositeSubscription compositeSubscription;

    public SplashScreenPresenter(Service service, SplashScreenView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void refreshToken(String token){

        // No loading callbacks surround the refresh. Its failure goes to onFailureGetToken rather
        // than the onFailure that both checks share, so the view can tell a token error from a
        // check error.
        Subscription subscription = service.refreshToken(token, new Service.GetCallback<TokenModel>() {
            @Override
            public void onSuccess(TokenModel data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onFailureGetToken(networkError);
            }

        });

        compositeSubscription.add(subscription);
    }

    public void checkInvitation(String token, String invitationCode){
        view.onLoadingStart();
        Subscription subscription = service.checkInvitationFromUrl(token, invitationCode, new Service.GetCallback<InvitationFromUrlCheckModel>() {
            @Override
            public void onSuccess(InvitationFromUrlCheckModel data) {
                // On both outcomes, loading is finished before the result is delivered, so the
                // view's loading state is already cleared when it handles the data or the error.
                view.onLoadingFinish();
                view.onSuccessCheckInvitation(data);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }

        });

        compositeSubscription.add(subscription);
    }


    public void checkHasInvitation(String token, int invitationId, int followingId){
        view.onLoadingStart();
        Subscription subscription = service.invitationDirectCheck(token, invitationId, followingId, new Service.GetCallback<InvitationAddDirectModel>() {
            @Override
            public void onSuccess(InvitationAddDirectModel data) {
                view.onLoadingFinish();
                view.onSuccessCheckHasInvitation(data);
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
        // After this call the composite stays unsubscribed, and RxJava 1 unsubscribes anything
        // added to it later right away. Requests made afterwards have their subscriptions dropped
        // as soon as they are added.
        compositeSubscription.unsubscribe();
    }

}
