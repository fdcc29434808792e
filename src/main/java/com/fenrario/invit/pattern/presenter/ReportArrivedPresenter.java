/*
 * Pages the arrivals list for one id, filtered by the search text. getData passes type to the view
 * at loading start, at finish and on failure, and requests the page through Service.reportArrived.
 * It keeps the Subscription for onUnSubscribe to cancel. On success, type decides whether the page
 * starts a new list or extends the one already shown.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;
import com.fenrario.invit.pattern.view.ReportArrivedView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportArrivedPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ReportArrivedView view;


    public ReportArrivedPresenter(Service service, ReportArrivedView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(int type, String token, int id, int page, int perPage, String search) {
        this.view.onLoadingStart(type);
        Subscription reportArrived = service.reportArrived(token, id, page, perPage, search, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);

                // Only type 1 goes to onSuccessLoad; type 2, or any other value, goes to
                // onSuccessLoadMore.
                if (type == 1) {
                    view.onSuccessLoad((ReportArrivedResponse) obj);
                } else {
                    view.onSuccessLoadMore((ReportArrivedResponse) obj);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(type);
                view.onFailure(networkError, type);
            }
        });

        // Once onUnSubscribe has run, this add cancels the new request at once, because an
        // unsubscribed CompositeSubscription does that in RxJava.
        compositeSubscription.add(reportArrived);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
