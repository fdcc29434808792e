/*
 * Loads the list of invitation categories for an InvitationCategoryView in a single request.
 * getCategory shows loading, and the callback ends loading before it passes on the result or the
 * NetworkError. The Subscription is held in a CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.view.InvitationCategoryView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationCategoryPresenter {

    private final Service service;
    private InvitationCategoryView view;
    private CompositeSubscription compositeSubscription;

    public InvitationCategoryPresenter(Service service, InvitationCategoryView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getCategory(String token) {
        view.onLoadingStart();
        Subscription subscription = service.getInvitationCategory(token, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish();
                // The result is cast to a raw ArrayList, so its element type is not checked here.
                // A result of any other type throws a ClassCastException.
                view.onSuccess((ArrayList) object);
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
