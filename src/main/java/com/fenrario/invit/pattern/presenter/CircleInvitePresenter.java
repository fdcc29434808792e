/*
 * Backs an invite flow for a target id. It pages circles that can be invited, loads the members of
 * given circles, and sends the selected circles or users to the service, reporting each step to a
 * CircleInviteView. getData passes the caller's load value through, getMember always uses 9, and
 * addCircle and addPeople always use 13; each request passes its value unchanged to start, finish
 * and failure. Both send methods end in the same onSuccessSend. Subscriptions gather in one
 * CompositeSubscription until onUnSubscribe.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleInviteResponse;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;
import com.fenrario.invit.pattern.view.CircleInviteView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CircleInvitePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleInviteView view;

    public CircleInvitePresenter(Service service, CircleInviteView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(final int load, String token, int id, int page, int perPage, String search, String orderBy, String sort){

        view.onLoadingStart(load);

        Subscription subscription = service.getCircleInvite(token, id, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                // Only load 1 goes to onSuccessLoad; any other value, 0 included, goes to
                // onLoadMore.
                if (load == 1)
                    view.onSuccessLoad((CircleInviteResponse) o);
                else
                    view.onLoadMore((CircleInviteResponse) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(load);
                view.onFailure(networkError, load);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void getMember(String token, ArrayList<Integer> circleId, int page, int embed, int perPage, String search, String orderBy, String sort){

        // The fixed 9 is passed instead of a caller's load value, so this fetch's start, finish
        // and failure always carry 9. The result goes to onLoadCircleMember and never to the list
        // callbacks.
        view.onLoadingStart(9);

        Subscription subscription = service.getCircleMember(token, circleId, page, embed, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(9);
                view.onLoadCircleMember((CircleMemberResponse) o);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(9);
                view.onFailure(networkError, 9);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * addCircle and addPeople share the value 13 and the onSuccessSend callback, so the view gets
     * the same InviteAddModel path whichever list was sent. The two methods differ only in which
     * service call they make.
     */
    public void addCircle(String token, int id, ArrayList<Integer> circleIds){
        view.onLoadingStart(13);

        Subscription subscription = service.addInviteCircle(token, id, circleIds, new Service.GetCallback() {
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
