/*
 * Creates a circle from a name and an image string and reports the result to a CircleCreateView.
 * sendData starts the view's loading state and calls Service.circleCreate. On either outcome the
 * callback ends loading before handing over the CircleCreateModel or the NetworkError. The
 * request's subscription is held in a CompositeSubscription so onUnSubscribe can cancel it.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleCreateModel;
import com.fenrario.invit.pattern.view.CircleCreateView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CircleCreatePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleCreateView view;

    public CircleCreatePresenter(Service service, CircleCreateView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void sendData(String token, String image, String name){
        view.onLoadingStart();

        Subscription subscription = service.circleCreate(token, image, name, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish();
                // Loading is finished before the result is delivered, so the view's success
                // handler runs with no load still marked as pending.
                view.onSuccess((CircleCreateModel) o);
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
        compositeSubscription.unsubscribe();
    }
}
