/*
 * Drives a list of followed users for a FollowingView: paged loading of the list, and following or
 * unfollowing a single row. getData reports according to the caller's type, where 1 means a fresh
 * list and anything else an appended page. follow and unFollow pass the row's FollowingModel and
 * position to every view call, so the view can update just that row. All Subscriptions share one
 * CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FollowingModel;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.view.FollowingView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FollowingPresenter {

    private final Service service;
    private FollowingView view;
    private CompositeSubscription compositeSubscription;

    public FollowingPresenter(Service service, FollowingView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * type is final so the callback can read it, and it is passed unchanged to start, finish and
     * failure.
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
        compositeSubscription.add(subscription);
    }

    /**
     * followingModel must not be null, because its id is read only after onLoadingFollowStart has
     * already run. followingModel and position are read inside the callbacks, so they must stay
     * effectively final.
     */
    public void follow(String token, FollowingModel followingModel, int position) {
        view.onLoadingFollowStart(followingModel, position);
        Subscription subscription = service.follow(token, followingModel.getFollowingId(), new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFollowFinish(followingModel, position);
                view.onSuccessFollow((PostFollowResponse) object, followingModel, position);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFollowFinish(followingModel, position);
                view.onFailureFollow(error, followingModel, position);
            }
        });

        compositeSubscription.add(subscription);

    }

    /**
     * Mirrors follow, but calls service.unFollow and reports success through onSuccessUnFollow.
     * Failures go to the same onFailureFollow as follow, with the same model and position.
     */
    public void unFollow(String token, FollowingModel followingModel, int position) {
        view.onLoadingFollowStart(followingModel, position);
        Subscription subscription = service.unFollow(token, followingModel.getFollowingId(), new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFollowFinish(followingModel, position);
                view.onSuccessUnFollow((PostUnFollowResponse) object, followingModel, position);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFollowFinish(followingModel, position);
                view.onFailureFollow(error, followingModel, position);
            }
        });

        compositeSubscription.add(subscription);
    }


    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }

}
