/*
 * Lists people who can be put into a circle and adds chosen users to it, reporting both flows to a
 * CircleAddMemberView. getData passes the caller's load value straight to the view and uses it to
 * pick onSuccess or onLoadMore. addMember tags its start, finish, success and failure calls with
 * the row model and position, so the view can update that one item. All requests share one
 * CompositeSubscription, which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CirclePeopleModel;
import com.fenrario.invit.pattern.model.CirclePeopleResponse;
import com.fenrario.invit.pattern.view.CircleAddMemberView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CircleAddMemberPresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private CircleAddMemberView view;

    public CircleAddMemberPresenter(Service service, CircleAddMemberView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(final int load, String token, int id, int page, int perPage, String search, String orderBy, String sort){

        view.onLoadingStart(load);

        Subscription subscription = service.getCirclePeople(token, id, page, perPage, search, orderBy, sort, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingFinish(load);
                // Only load 1 counts as a fresh result; 0, 2 or any other value goes through
                // onLoadMore, unlike CardPresenter, which sends 0 down its first-load path.
                if (load == 1)
                    view.onSuccess((CirclePeopleResponse) o);
                else
                    view.onLoadMore((CirclePeopleResponse) o);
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
     * userIds is sent as given, so one call can add several users, while the view still ties the
     * outcome to the single model and pos passed here.
     */
    public void addMember(String token, ArrayList<Integer> userIds, int circleId, final CirclePeopleModel model, final int pos){
        view.onLoadingAddMemberStart(model, pos);

        Subscription subscription = service.addMember(token, userIds, circleId, new Service.GetCallback() {
            @Override
            public void onSuccess(Object o) {
                view.onLoadingAddMemberFinish(model, pos);
                view.onSuccessAddMember((CircleAddMemberModel) o, model, pos);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingAddMemberFinish(model, pos);
                view.onFailureAddMember(networkError, model, pos);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void onUnSubscribe(){
        compositeSubscription.unsubscribe();
    }
}
