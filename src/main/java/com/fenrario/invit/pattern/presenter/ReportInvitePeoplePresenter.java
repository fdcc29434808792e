/*
 * Pages the people list of one invitation and removes single entries from it. getData and remove
 * each open a loading state on the view and call the Service. In both callbacks they close that
 * state before delivering the result, and they add their Subscription to one shared
 * CompositeSubscription. getData tags its signals with type, and remove tags them with the model
 * and its list position. Because of this, several removals can be pending together and the view
 * still knows which row each answer belongs to.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InviteListModel;
import com.fenrario.invit.pattern.model.InviteListResponse;
import com.fenrario.invit.pattern.model.InviteRemoveModel;
import com.fenrario.invit.pattern.view.ReportInvitePeopleView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportInvitePeoplePresenter {

    private Service service;
    private CompositeSubscription compositeSubscription;
    private ReportInvitePeopleView view;


    public ReportInvitePeoplePresenter(Service service, ReportInvitePeopleView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(int type, String token, int id, int page, int perPage, String search) {
        this.view.onLoadingStart(type);
        Subscription invitePeople = this.service.getInvitePeople(token, id, page, perPage, search, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);

                // type 1 delivers a first list through onSuccess; any other value appends a page
                // through onLoadMore.
                if (type == 1) {
                    view.onSuccess((InviteListResponse) obj);
                } else {
                    view.onLoadMore((InviteListResponse) obj);
                }
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(type);
                view.onFailure(networkError, type);
            }
        });

        compositeSubscription.add(invitePeople);
    }

    /**
     * id is the invitation and model.getId() is the entry to drop. model must be non-null, since
     * getId() is read to build the request. position is never sent to the Service; it is only
     * handed back to the view in every callback.
     */
    public void remove(String token, int id, InviteListModel model, int position) {
        this.view.onLoadingRemoveStart(model, position);

        Subscription subscription = this.service.removeInvitePeople(
                token,
                id,
                model.getId(),
                new Service.GetCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        view.onLoadingRemoveFinish(model, position);
                        view.onSuccessRemove((InviteRemoveModel) obj, model, position);
                    }

                    @Override
                    public void onError(NetworkError networkError) {
                        view.onLoadingRemoveFinish(model, position);
                        view.onFailureRemove(networkError, model, position);

                    }
                });

        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        this.compositeSubscription.unsubscribe();
    }
}
