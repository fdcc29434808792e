/*
 * Loads a paged timeline through Service and reports to a TimelineView, tagging every loading and
 * failure callback with 1 for the first load or 2 for a further page. The tags let the view keep
 * two loading and error states apart. getTimeline delivers to onSuccess and loadMore to
 * onLoadMore. Both subscriptions collect in one CompositeSubscription, which onUnsubscribe
 * cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.TimelineModel;
import com.fenrario.invit.pattern.view.TimelineView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class TimelinePresenter {
    private final Service service;
    private TimelineView view;
    private CompositeSubscription compositeSubscription;

    public TimelinePresenter(Service service, TimelineView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getTimeline(String token, int perPage, String orderBy, String sort, String search){

        view.onLoadingStart(1);

        // the first load always requests page 1
        Subscription subscription = service.getTimeline(token, 1, perPage, orderBy, sort, search, new Service.GetCallback<TimelineModel>() {
            @Override
            public void onSuccess(TimelineModel result) {
                // On both outcomes, finishing comes first and carries the same tag as the start it
                // pairs with.
                view.onLoadingFinish(1);
                view.onSuccess(result);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(1);
                view.onFailure(networkError,1);
            }
        });

        compositeSubscription.add(subscription);

    }

    public void loadMore(String token, int page, int perPage, String orderBy, String sort, String search){

        view.onLoadingStart(2);

        // The page number is used as given and is not tracked here. For example, loadMore(token,
        // 3, 20, ...) asks for page 3 with 20 items per page and reports to onLoadMore or to
        // onFailure(error, 2).
        Subscription subscription = service.getTimeline(token, page, perPage, orderBy, sort, search, new Service.GetCallback<TimelineModel>() {
            @Override
            public void onSuccess(TimelineModel result) {
                view.onLoadingFinish(2);
                view.onLoadMore(result);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(2);
                view.onFailure(networkError,2);
            }
        });

        compositeSubscription.add(subscription);


    }

    public void onUnsubscribe(){
        compositeSubscription.unsubscribe();
    }

}
