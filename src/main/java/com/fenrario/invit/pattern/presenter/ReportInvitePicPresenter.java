/*
 * Pages the invited-pic list of one invitation and deletes single entries. getData signals the
 * view with type, while remove signals it with the model and position of the affected row. Each
 * method closes the loading state before delivering a model or a NetworkError. Every request's
 * Subscription goes into one CompositeSubscription, so onUnSubscribe stops loads and removals
 * together.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InviteListModel;
import com.fenrario.invit.pattern.model.InviteListResponse;
import com.fenrario.invit.pattern.model.InviteRemoveModel;
import com.fenrario.invit.pattern.view.ReportInvitePicView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ReportInvitePicPresenter {

    private Service service;
    private CompositeSubscription compositeSubscription;
    private ReportInvitePicView view;


    public ReportInvitePicPresenter(Service service, ReportInvitePicView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getData(int type, String token, int id, int page, int perPage, String search) {
        this.view.onLoadingStart(type);
        Subscription invitePic = this.service.getInvitePic(token, id, page, perPage, search, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish(type);

                // type 1 sends the page to onSuccess as a new list; any other type value sends it
                // to onLoadMore to be appended.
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

        compositeSubscription.add(invitePic);
    }

    /**
     * The request carries the invitation id and model.getId(), so model must be non-null. position
     * never reaches the Service; it returns to the view unchanged with the model, so the view can
     * update that row even when several removals overlap.
     */
    public void remove(String token, int id, InviteListModel model, int position) {
        this.view.onLoadingRemoveStart(model, position);

        Subscription subscription = this.service.removeInvitePic(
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
