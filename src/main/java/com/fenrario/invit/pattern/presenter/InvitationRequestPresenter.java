/*
 * Sends an invitation request with a message through Service.sendInvitationRequest and reports
 * progress and the outcome to an InvitationRequestView. sendData starts loading, and the callback
 * ends loading before handing the view either an InvitationRequestModel or a NetworkError. The
 * Subscription joins a CompositeSubscription that onUnSubscribe cancels along with any other
 * pending request.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationRequestModel;
import com.fenrario.invit.pattern.view.InvitationRequestView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationRequestPresenter {

	private final Service service;
	private InvitationRequestView view;
	private CompositeSubscription compositeSubscription;

	public InvitationRequestPresenter(Service service, InvitationRequestView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void sendData(String token, int id, String message) {
		view.onLoadingStart();
		Subscription subscription = service.sendInvitationRequest(token, id, message, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccess((InvitationRequestModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish();
				view.onFailure(error);
			}
		});
		compositeSubscription.add(subscription);

	}

	/**
	 * After this call the CompositeSubscription stays unsubscribed, so a later sendData has its
	 * Subscription unsubscribed as soon as it is added.
	 */
	public void onUnSubscribe() {
		compositeSubscription.unsubscribe();
	}

}
