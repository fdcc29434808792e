/*
 * Pages the not-coming list for one id with a search text. getData passes type through every view
 * callback, requests the page from Service.reportNotComing, and keeps the Subscription so that
 * onUnSubscribe can cancel it. On success, type decides whether the page replaces the list or
 * extends it.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;
import com.fenrario.invit.pattern.view.ReportNotComingView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportNotComingPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ReportNotComingView view;


    public ReportNotComingPresenter(Service service, ReportNotComingView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(int type, String token, int id, int page, int perPage, String search) {
        this.view.onLoadingStart(type);
        Subscription reportNotComing = service.reportNotComing(token, id, page, perPage, search, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);

                // This list arrives as a ReportArrivedResponse, the same model the arrived list
                // uses. type 1 goes to onSuccessLoad, and any other value goes to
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

        compositeSubscription.add(reportNotComing);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
