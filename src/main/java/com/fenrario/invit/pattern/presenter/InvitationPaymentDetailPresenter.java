/*
 * Fetches one invitation's detail through Service and reports progress and the outcome to an
 * InvitationPaymentDetailView. getDetail calls onLoadingStart and then starts the request. Its
 * callback ends loading before passing either the InvitationDetailModel or the NetworkError to the
 * view. Each request's Subscription goes into a shared CompositeSubscription, which onUnSubscribe
 * cancels as a group.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.view.InvitationPaymentDetailView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationPaymentDetailPresenter {

	private final Service service;
	private InvitationPaymentDetailView view;
	private CompositeSubscription compositeSubscription;

	public InvitationPaymentDetailPresenter(Service service, InvitationPaymentDetailView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void getDetail(String token, int invitationId) {
		view.onLoadingStart();
		Subscription subscription = service.getInvitationDetail(token, invitationId, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				// The cast assumes Service hands back an InvitationDetailModel; any other type
				// throws ClassCastException here.
				view.onSuccess((InvitationDetailModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish();
				view.onFailure(error);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void onUnSubscribe() {
		compositeSubscription.unsubscribe();
	}
}
