/*
 * Pages circles from the service into a CircleView. getData hands the caller's load value to
 * onLoadingStart, and the callback hands the same value back to onLoadingFinish and onFailure.
 * That value also picks onSuccess for 1 and onLoadMore for anything else. Each request's
 * subscription is added to one CompositeSubscription, so onUnSubscribe can cancel everything
 * outstanding.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleResponse;
import com.fenrario.invit.pattern.view.CircleView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CirclePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleView view;

    public CirclePresenter(Service service, CircleView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(final int load, String token, int page, int perPage, String search, String orderBy, String sort){
        view.onLoadingStart(load);

        Subscription subscription = service.getCircle(token, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                // For example, load 1 goes to onSuccess and load 2 goes to onLoadMore, whatever
                // page is asked for; page plays no part in the choice.
                if (load == 1)
                    view.onSuccess((CircleResponse) o);
                else
                    view.onLoadMore((CircleResponse) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(load);
                view.onFailure(networkError, load);
            }
        });

        compositeSubscription.add(subscription);

    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
