/*
 * Loads the report list in pages. getData opens the view's loading state with its type, calls
 * Service.getReportList, and stores the Subscription in a CompositeSubscription. Each callback
 * ends loading before it hands over an InvitationResponse or a NetworkError. onUnSubscribe cancels
 * whatever is still pending.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationResponse;
import com.fenrario.invit.pattern.view.ReportView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ReportView view;


    public ReportPresenter(Service service, ReportView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Pages the report list, passing search, orderBy and sort straight through. type 1 gives a
     * fresh list through onSuccess and any other value appends through onLoadMore. The view
     * receives type on loading and failure too.
     */
    public void getData(int type, String token, int page, int perPage, String search, String orderBy, String sort) {
        this.view.onLoadingStart(type);
        Subscription reportList = this.service.getReportList(token, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Ending loading first in both callbacks means the view gets the page or the error
                // only after loading for that type has finished.
                view.onLoadingFinish(type);
                if (type == 1) {
                    view.onSuccess((InvitationResponse) obj);
                } else {
                    view.onLoadMore((InvitationResponse) obj);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(type);
                view.onFailure(networkError, type);
            }
        });

        compositeSubscription.add(reportList);
    }

    /**
     * Cancels all pending requests at once. Because the CompositeSubscription is never recreated,
     * any request made afterwards is cancelled as soon as it is added.
     */
    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
