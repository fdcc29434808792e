/*
 * Pages the follower list into a FollowerView and lets the user follow or unfollow one listed
 * person. getData uses the caller's load value throughout, sending 1 to onSuccess and other values
 * to onLoadMore. follow and unFollow read the target's id from the row model and report back with
 * that model and its position. The two actions share the loading and failure callbacks and differ
 * only in onSuccessFollow versus onSuccessUnFollow. All subscriptions go into one
 * CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FollowerModel;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.view.FollowerView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowerPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private FollowerView view;

    public FollowerPresenter(Service service, FollowerView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(final int load, String token,  int page, int perPage, String search, String orderBy, String sort){

        view.onLoadingStart(load);

        Subscription subscription = service.getFollower(token, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                if (load == 1)
                    view.onSuccess((FollowerResponse) o);
                else
                    view.onLoadMore((FollowerResponse) o);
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
     * model must not be null, because getUserId is read from it before any request is made. The
     * same model and pos are passed back so the view can update that one row.
     */
    public void follow(String token, final FollowerModel model, final int pos){
        view.onLoadingFollowStart(model, pos);

        Subscription subscription = service.follow(token, model.getUserId(), new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFollowFinish(model, pos);
                view.onSuccessFollow((PostFollowResponse) o, model, pos);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFollowFinish(model, pos);
                view.onFailureFollow(networkError, model, pos);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void unFollow(String token, final FollowerModel model, final int pos){
        // Unfollowing reuses onLoadingFollowStart, onLoadingFollowFinish and onFailureFollow, so a
        // failure looks the same for either action; only the success callback tells them apart.
        view.onLoadingFollowStart(model, pos);

        Subscription subscription = service.unFollow(token, model.getUserId(), new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFollowFinish(model, pos);
                view.onSuccessUnFollow((PostUnFollowResponse) o, model, pos);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFollowFinish(model, pos);
                view.onFailureFollow(networkError, model, pos);
            }
        });

        compositeSubscription.add(subscription);

    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
