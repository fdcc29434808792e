/*
 * Sends edits to an existing circle, chosen by id, with a new image string and name, and reports
 * back to a CircleEditView. sendData raises the view's loading state and calls Service.circleEdit.
 * Each callback branch first ends loading, then passes on the CircleEditModel or the NetworkError.
 * Its subscription is kept in a CompositeSubscription, which onUnSubscribe releases as a whole.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleEditModel;
import com.fenrario.invit.pattern.view.CircleEditView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CircleEditPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleEditView view;

    public CircleEditPresenter(Service service, CircleEditView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * image and name are passed to the service as given. Nothing here checks them for null or
     * empty.
     */
    public void sendData(String token, int id, String image, String name){
        view.onLoadingStart();

        Subscription subscription = service.circleEdit(token, id, image, name, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish();
                view.onSuccess((CircleEditModel) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                // A failed edit also ends loading first, so loading is cleared on both paths
                // before the view is told the outcome.
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
