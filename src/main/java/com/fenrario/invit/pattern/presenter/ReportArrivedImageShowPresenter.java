/*
 * Fetches one arrived-image record by token and id. getData starts the view's loading state, calls
 * Service.reportArrivedImageShow, and holds the Subscription in a CompositeSubscription, which
 * onUnSubscribe cancels as a whole.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedImageShowModel;
import com.fenrario.invit.pattern.view.ReportArrivedImageShowView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportArrivedImageShowPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ReportArrivedImageShowView view;


    public ReportArrivedImageShowPresenter(Service service, ReportArrivedImageShowView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(String token, int id) {
        this.view.onLoadingStart();

        Subscription reportArrivedImageShow = service.reportArrivedImageShow(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                // In both callbacks loading is finished before the result is passed on, so the
                // view handles the model or the error after its loading state has closed.
                view.onLoadingFinish();
                // The Service must deliver a ReportArrivedImageShowModel here, or the cast throws
                // ClassCastException.
                view.onSuccess((ReportArrivedImageShowModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(reportArrivedImageShow);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
