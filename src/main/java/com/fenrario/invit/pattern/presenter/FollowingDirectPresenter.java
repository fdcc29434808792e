/*
 * Sends two follow-related requests through Service for a FollowingDirectView: one that follows
 * and adds the user to an invitation in a single call, and one that only follows. Each method
 * shows loading on the view, starts the request with a callback and keeps the returned
 * Subscription in one shared CompositeSubscription. On both paths the callback ends loading before
 * it reports. Success passes on a cast result, and errors go to the same onFailure. onUnSubscribe
 * releases every request collected so far and belongs at teardown.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.view.FollowingDirectView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowingDirectPresenter {

    private final Service service;
    private FollowingDirectView view;
    /**
     * Collects every request Subscription so that onUnSubscribe can end them together. In RxJava
     * 1, a Subscription added after unsubscribe is unsubscribed at once, so no new request should
     * follow that call.
     */
    private CompositeSubscription compositeSubscription;

    public FollowingDirectPresenter(Service service, FollowingDirectView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void followAndAddInvite(String token, int invitationId, int followingId) {
        view.onLoadingStart();
        Subscription subscription = service.invitationAddDirect(token, invitationId, followingId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish();
                view.onSuccess((InvitationAddDirectModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void follow(String token, int followingId) {
        view.onLoadingStart();
        Subscription subscription = service.follow(token, followingId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish();
                view.onSuccessFollow((PostFollowResponse) object);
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
