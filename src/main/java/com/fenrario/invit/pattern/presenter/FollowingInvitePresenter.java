/*
 * Loads the user's following list page by page and submits a chosen set of user ids to an
 * invitation, reporting to a FollowingInviteView. The int passed to onLoadingStart,
 * onLoadingFinish and onFailure tells the view which request changed state. getData forwards its
 * caller's type, while addPeople always uses 13. Every request's Subscription goes into one
 * CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.view.FollowingInviteView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowingInvitePresenter {

    private final Service service;
    private FollowingInviteView view;
    private CompositeSubscription compositeSubscription;

    public FollowingInvitePresenter(Service service, FollowingInviteView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * type is final so the anonymous callback can read it. A first load (1) goes to onSuccess and
     * any other value goes to onLoadMore, with the same FollowingResponse type either way.
     */
    public void getData(final int type, String token, int page, int perPage, String search, String orderBy, String sort) {
        view.onLoadingStart(type);
        Subscription subscription = service.getFollowing(token, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(type);
                // 1 is the first load, anything else appends the next page
                if (type == 1) {
                    view.onSuccess((FollowingResponse) object);
                } else {
                    view.onLoadMore((FollowingResponse) object);
                }
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(type);
                view.onFailure(error,type);
            }
        });
        // Kept in the shared set so that onUnSubscribe stops it together with any other pending
        // call.
        compositeSubscription.add(subscription);
    }

    /**
     * userIds is passed to the service as given. Nothing here checks for null or an empty list.
     */
    public void addPeople(String token, int id, ArrayList<Integer> userIds) {
        // The fixed 13 is used again in finish and failure, so all three view calls for this
        // request carry the same value.
        view.onLoadingStart(13);
        Subscription subscription = service.addInvitePeople(token, id, userIds, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(13);
                view.onSuccessSend( (InviteAddModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(13);
                view.onFailure(error,13);
            }
        });
        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }

}
