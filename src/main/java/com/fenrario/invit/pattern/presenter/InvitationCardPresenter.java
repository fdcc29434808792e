/*
 * Fetches pages of invitation cards for an InvitationCardView and converts the caller's mode into
 * the type the view works with. getCard passes that type to start, finish and failure alike. It
 * also uses the type to choose between onSuccessLoad and onLoadMore. The Subscription joins a
 * CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CardResponse;
import com.fenrario.invit.pattern.view.InvitationCardView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Pages through cards filtered by category, search, orderBy and sort.
 */
public class InvitationCardPresenter {

    private final Service service;
    private InvitationCardView view;
    private CompositeSubscription compositeSubscription;

    public InvitationCardPresenter(Service service, InvitationCardView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }


    /**
     * Example: mode 0 gives type 1 and onSuccessLoad, while mode 1, 5 or -1 all give type 2 and
     * onLoadMore. Only zero counts as a first load.
     */
    public void getCard(int mode, String token, int category, int page, int perPage, String search, String orderBy, String sort) {
        // mode 0 means a first load (1), otherwise load more (2)
        final int type;
        if (mode == 0) {
            type = 1;
        } else {
            type = 2;
        }

        view.onLoadingStart(type);
        Subscription subscription = service.getCard(token, category, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(type);
                if (type == 1) {
                    view.onSuccessLoad((CardResponse) object);
                } else {
                    view.onLoadMore((CardResponse) object);
                }
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(type);
                view.onFailure(error,type);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
