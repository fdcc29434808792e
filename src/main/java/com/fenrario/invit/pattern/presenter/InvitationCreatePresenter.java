/*
 * Creates an invitation from its data model plus two multipart image parts and reports to an
 * InvitationCreateQuotaView. createInvitation shows loading and hands everything to Service in one
 * request. The callback ends loading before it passes on the InvitationCreateModel or the
 * NetworkError. The Subscription is kept in a CompositeSubscription, and teardown here is
 * OnUnSubscribe, spelled with a capital O.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationCreateDataModel;
import com.fenrario.invit.pattern.model.InvitationCreateModel;
import com.fenrario.invit.pattern.view.InvitationCreateQuotaView;

import okhttp3.MultipartBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationCreatePresenter {

    private final Service service;
    private InvitationCreateQuotaView view;
    private CompositeSubscription compositeSubscription;

    public InvitationCreatePresenter(Service service, InvitationCreateQuotaView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * image and background are passed through unchanged, and nothing here checks either one for
     * null.
     */
    public void createInvitation(String token, InvitationCreateDataModel data, MultipartBody.Part image, MultipartBody.Part background) {
        view.onLoadingStart();
        Subscription subscription = service.createInvitation(token, data, image, background, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish();
                view.onSuccess((InvitationCreateModel) object);
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });

        compositeSubscription.add(subscription);
    }

    public void OnUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
