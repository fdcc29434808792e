/*
 * Drives a circle's detail screen: paging its members, adding or kicking one member, and leaving
 * the circle, all reported to a CircleDetailView. The member list uses the caller's load value for
 * start and finish and to choose between onSuccess and onLoadMore. Adding and kicking share one
 * pair of loading callbacks and one failure callback, keyed by the row model and position, and
 * differ only in their success callback. Leaving uses the fixed value 13. Every request's
 * subscription goes into one CompositeSubscription, which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CircleLeftModel;
import com.fenrario.invit.pattern.model.CircleMemberKickModel;
import com.fenrario.invit.pattern.model.CircleMemberModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.view.CircleDetailView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CircleDetailPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleDetailView view;

    public CircleDetailPresenter(Service service, CircleDetailView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * circleId is a list, so one call may ask for the members of several circles. Only load 1 is
     * handled as a first load; every other value goes to onLoadMore.
     */
    public void getData(final int load, String token, ArrayList<Integer> circleId, int page, int embed, int perPage, String search, String orderBy, String sort){
        view.onLoadingStart(load);

        Subscription subscription = service.getCircleMember(token, circleId, page, embed, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                if (load==1)
                    view.onSuccess((CircleMemberResponse) o);
                else
                    view.onLoadMore((CircleMemberResponse) o);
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
     * Adding and kicking both report through onLoadingStartActionMember,
     * onLoadingFinishActionMember and onFailureActionMember. A failure callback therefore carries
     * no action kind, and only the success callbacks differ.
     */
    public void addMember(String token, ArrayList<Integer> userIds, int circleId, final CircleMemberModel model, final int pos){
        view.onLoadingStartActionMember(model, pos);

        Subscription subscription = service.addMember(token, userIds, circleId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinishActionMember(model, pos);
                view.onSuccessAddMember((CircleAddMemberModel) o, model, pos);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinishActionMember(model, pos);
                view.onFailureActionMember(networkError, model, pos);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * The argument order differs from addMember: circleId comes before userIds here, matching the
     * order Service.kickMember takes.
     */
    public void kickMember(String token, int circleId, ArrayList<Integer> userIds, final CircleMemberModel model, final int pos){
        view.onLoadingStartActionMember(model, pos);

        Subscription subscription = service.kickMember(token, circleId, userIds, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinishActionMember(model, pos);
                view.onSuccessKickMember((CircleMemberKickModel) o, model, pos);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinishActionMember(model, pos);
                view.onFailureActionMember(networkError, model, pos);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void left(String token, int circleId){
        // The same value 13 is used for start, finish and failure, so this request's loading state
        // pairs up. On success onSuccessLeft is called rather than the list callbacks, so
        // getData's load-based branching does not apply here.
        view.onLoadingStart(13);

        Subscription subscription = service.circleLeft(token, circleId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(13);
                view.onSuccessLeft((CircleLeftModel) o);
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
