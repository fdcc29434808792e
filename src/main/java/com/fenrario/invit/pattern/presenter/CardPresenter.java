/*
 * Loads pages of cards for a category and passes them to a CardView either as a fresh result or as
 * an added page. getCard maps the caller's load flag to a load type and signals the view with it.
 * The service callback reuses that same type to end loading and to choose between onSuccessLoad
 * and onLoadMore. Subscriptions collect in a CompositeSubscription until onUnSubscribe.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CardResponse;
import com.fenrario.invit.pattern.view.CardView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CardPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CardView view;

    public CardPresenter(Service service, CardView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();


    }

    public void getCard(final int load, String token, int category, int page, int perPage, String search, String orderBy, String sort){
        // A load of 0 becomes type 1, answered by onSuccessLoad, and any other value, for example
        // 3, becomes type 2, answered by onLoadMore. The view therefore only ever receives 1 or 2.
        final int loadType;
        if(load==0)
            loadType = 1;
        else
            loadType = 2;

        view.onLoadingStart(loadType);

        Subscription subscription = service.getCard(token, category, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(loadType);
                if (loadType == 1)
                    view.onSuccessLoad((CardResponse) o);
                else
                    view.onLoadMore((CardResponse) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(loadType);
                view.onFailure(networkError, loadType);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
