/*
 * Loads one invitation, pages through its RSVP list and deletes the invitation, reporting to an
 * InvitationDetailView. The int given to onLoadingStart, onLoadingFinish and onFailure tells the
 * view which request it concerns. getData and delete both use 11, and getRsvv forwards its
 * caller's mode. Every Subscription joins one CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.model.InvitationRsvpResponse;
import com.fenrario.invit.pattern.view.InvitationDetailView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationDetailPresenter {
    private final Service service;
    private InvitationDetailView view;
    private CompositeSubscription compositeSubscription;

    public InvitationDetailPresenter(Service service, InvitationDetailView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * Detail loading is separate from RSVP paging: it never uses a mode value, only the fixed 11.
     */
    public void getData(String token, int id) {
        view.onLoadingStart(11);
        Subscription subscription = service.getInvitationDetail(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(11);
                view.onSuccessLoad((InvitationDetailModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(11);
                view.onFailure(error,11);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * mode is final so the callback can read it. Example: mode 1 sends the page to onLoadPeople,
     * while mode 2 or 0 sends it to onLoadPeopleMore. status is forwarded to the service along
     * with search, orderBy and sort.
     */
    public void getRsvv(final int mode, String token, int id, int page, int perPage, String search, String orderBy, String sort, String status) {
        view.onLoadingStart(mode);
        Subscription subscription = service.getRsvp(token, id, page, perPage, search, orderBy, sort, status, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(mode);
                if (mode == 1) {
                    view.onLoadPeople((InvitationRsvpResponse) object);
                } else {
                    view.onLoadPeopleMore((InvitationRsvpResponse) object);
                }
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(mode);
                view.onFailure(error,mode);
            }
        });
        compositeSubscription.add(subscription);
    }


    /**
     * Shares 11 with getData, so the view's loading and failure callbacks get the same value for
     * both requests. Only success differs, through onSuccessDelete.
     */
    public void delete(String token, int id) {
        view.onLoadingStart(11);
        Subscription subscription = service.invitationDelete(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(11);
                view.onSuccessDelete((InvitationDeleteModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(11);
                view.onFailure(error,11);
            }
        });
        compositeSubscription.add(subscription);
    }


    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
