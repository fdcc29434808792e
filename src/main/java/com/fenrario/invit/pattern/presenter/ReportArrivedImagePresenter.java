/*
 * Loads pages of arrived-image entries for one id and sends each page to the view as either a new
 * list or an appended page. getData passes the caller's type to the view at loading start,
 * requests the page through Service.reportArrivedImage, and stores the Subscription so that
 * onUnSubscribe can cancel it. The same type comes back on loading finish and on failure, so the
 * view can tell which load ended.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReportArrivedImageResponse;
import com.fenrario.invit.pattern.view.ReportArrivedImageView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportArrivedImagePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ReportArrivedImageView view;


    public ReportArrivedImagePresenter(Service service, ReportArrivedImageView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(int type, String token, int id, int page, int perPage, String search) {
        this.view.onLoadingStart(type);
        Subscription reportArrivedImage = service.reportArrivedImage(token, id, page, perPage, search, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);

                // Only type 1 replaces the list through onSuccessLoad; any other value, such as 2
                // or 0, appends through onSuccessLoadMore.
                if (type == 1) {
                    view.onSuccessLoad((ReportArrivedImageResponse) obj);
                } else {
                    view.onSuccessLoadMore((ReportArrivedImageResponse) obj);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(type);
                view.onFailure(networkError, type);
            }
        });

        compositeSubscription.add(reportArrivedImage);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
