/*
 * Serves a single invitation: it loads the invitation's detail, sends a yes, maybe or no answer,
 * and deletes it. Each of the five actions opens the view's one shared loading state and calls the
 * Service. In either callback it closes that state before delivering the model or NetworkError,
 * and it keeps its Subscription in one CompositeSubscription. The loading calls take no argument,
 * so they look the same for every action. The three answers report errors through
 * onFailureConfirm, while detail and delete use onFailure. onUnsubscribe cancels every pending
 * request.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ConfirmationModel;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.view.ResponseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ResponsePresenter {

    private final Service service;
    private CompositeSubscription compositeSubscription;
    private ResponseView view;


    public ResponsePresenter(Service service, ResponseView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void getDetail(String token, int id) {
        this.view.onLoadingStart();

        Subscription invitationDetail = service.getInvitationDetail(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish();
                view.onSuccessLoadDetail((InvitationDetailModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        // Keeping the Subscription lets onUnsubscribe stop a detail load whose answer would
        // otherwise still reach the view.
        compositeSubscription.add(invitationDetail);
    }

    /**
     * All three answers deliver a ConfirmationModel, each to its own success callback, and they
     * share onFailureConfirm for errors.
     */
    public void confirmYes(String token, int id) {
        this.view.onLoadingStart();

        Subscription subscription = service.confirmYes(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish();
                view.onSuccessConfirmationYes((ConfirmationModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailureConfirm(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * schedulerTime goes to the Service exactly as given; no format check is done here.
     */
    public void confirmMaybe(String token, int invitationId, String schedulerTime) {
        this.view.onLoadingStart();

        Subscription subscription = service.confirmMaybe(token, invitationId, schedulerTime, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish();
                view.onSuccessConfirmationMaybe((ConfirmationModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailureConfirm(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * reason is passed through unchanged; an empty or null value is not filtered out here.
     */
    public void confirmNo(String token, int invitationId, String reason) {
        this.view.onLoadingStart();

        Subscription subscription = service.confirmNo(token, invitationId, reason, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish();
                view.onSuccessConfirmationNo((ConfirmationModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailureConfirm(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * id is the invitation id passed to invitationDelete. Its errors go to onFailure, the same callback
     * getDetail uses.
     */
    public void delete(String token, int id) {
        this.view.onLoadingStart();

        Subscription subscription = service.invitationDelete(token, id, new Service.GetCallback() {
            @Override
            public void onSuccess(Object obj) {
                view.onLoadingFinish();
                view.onSuccessDelete((InvitationDeleteModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish();
                view.onFailure(networkError);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * Named onUnsubscribe here, not onUnSubscribe as in the other presenters. After it runs, the
     * CompositeSubscription cancels each later request as soon as it is added.
     */
    public void onUnsubscribe() {
        this.compositeSubscription.unsubscribe();
    }
}
