/*
 * Lists followers who can be invited for a target id and sends a chosen set of user ids as
 * invites, reporting to a FollowerInviteView. getData uses the caller's load value for start,
 * finish and failure, and to choose between onSuccess (load 1) and onLoadMore (any other value).
 * addPeople always uses 13 and reports success through onSuccessSend. Both methods keep their
 * subscriptions in one CompositeSubscription; after onUnSubscribe, RxJava unsubscribes any
 * subscription added to it right away.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FollowerInviteResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.view.FollowerInviteView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowerInvitePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private FollowerInviteView view;

    public FollowerInvitePresenter(Service service, FollowerInviteView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(final int load, String token, int id, int page, int perPage, String search, String orderBy, String sort){

        view.onLoadingStart(load);

        Subscription subscription = service.getFollowerInvite(token, id, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                if (load ==1)
                    view.onSuccess((FollowerInviteResponse) o);
                else
                    view.onLoadMore((FollowerInviteResponse) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(load);
                view.onFailure(networkError, load);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * CircleInvitePresenter uses the same Service.addInvitePeople call, so both screens send
     * people invites the same way. userIds is passed through as given, with no check for an empty
     * list.
     */
    public void addPeople(String token, int id, ArrayList<Integer> userIds){
        view.onLoadingStart(13);

        Subscription subscription = service.addInvitePeople(token, id, userIds, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(13);
                view.onSuccessSend((InviteAddModel) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(13);
                view.onFailure(networkError, 13);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
