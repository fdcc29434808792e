/*
 * Pages FollowerResponse results from Service.getFollower with search and ordering, and sends a
 * chosen list of user ids to an invitation. getData and addPeople each set the view's loading
 * state, call the Service, and clear that state before the result. Both keep their Subscription in
 * one CompositeSubscription, which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.view.ReportInvitePicListView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportInvitePicListPresenter {

    private final Service service;
    /**
     * Created once and never replaced, so after onUnSubscribe RxJava cancels each later request
     * the moment it is added.
     */
    private CompositeSubscription compositeSubscription;

    private ReportInvitePicListView view;


    public ReportInvitePicListPresenter(Service service, ReportInvitePicListView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * orderBy and sort go to Service.getFollower unchanged. type 1 yields a fresh list through
     * onSuccess, and any other value yields a further page through onLoadMore. The same type comes
     * back on loading and on failure.
     */
    public void getData(int type, String token, int page, int perPage, String search, String orderBy, String sort) {
        this.view.onLoadingStart(type);
        Subscription follower = service.getFollower(token, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);
                if (type == 1) {
                    view.onSuccess((FollowerResponse) obj);
                } else {
                    view.onLoadMore((FollowerResponse) obj);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(type);
                view.onFailure(networkError, type);
            }
        });

        compositeSubscription.add(follower);
    }

    /**
     * Sends the Integer ids in userIds for the invitation id, passing the list to the Service as
     * is. It reuses getData's loading and failure callbacks with the fixed type 13, so the view
     * must treat 13 as this send. A getData call with type 13 would look the same to the view.
     */
    public void addPeople(String token, int id, ArrayList<Integer> userIds) {
        this.view.onLoadingStart(13);
        Subscription subscription = this.service.addInvitePic(
                token,
                id,
                userIds,
                new Service.GetCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        view.onLoadingFinish(13);
                        // Success has its own callback, onSuccessSend, which takes an
                        // InviteAddModel; only the loading and failure callbacks are shared with
                        // getData.
                        view.onSuccessSend((InviteAddModel) obj);
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        view.onLoadingFinish(13);
                        view.onFailure(networkError, 13);
                    }
                });

        // Because the CompositeSubscription is shared, onUnSubscribe cancels a pending send as
        // well as any pending page load.
        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        this.compositeSubscription.unsubscribe();
    }
}
