/*
 * Fetches the detail of an invitation request and sends a response to it through Service,
 * forwarding progress and results to an InvitationRequestConfirmView. getData tags its view calls
 * with 12 and sendData with 13, so the loading start, finish and failure of one call carry the
 * same value. getData yields an InvitationRequestDetailModel and sendData an
 * InvitationRequestResponseModel. Both subscriptions are kept in one CompositeSubscription that
 * onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationRequestDetailModel;
import com.fenrario.invit.pattern.model.InvitationRequestResponseModel;
import com.fenrario.invit.pattern.view.InvitationRequestConfirmView;
import com.fenrario.invit.utils.Log;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationRequestConfirmPresenter {

	/**
	 * Log tag taken from the class's simple name, used by the debug line in sendData's success
	 * callback.
	 */
	private static final String TAG = InvitationRequestConfirmPresenter.class.getSimpleName();

	private final Service service;
	private InvitationRequestConfirmView view;
	private CompositeSubscription compositeSubscription;

	public InvitationRequestConfirmPresenter(Service service, InvitationRequestConfirmView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void getData(String token, int requestId) {
		view.onLoadingStart(12);
		Subscription subscription = service.getResponseDetail(token, requestId, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(12);
				view.onSuccessLoadData((InvitationRequestDetailModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish(12);
				view.onFailure(error, 12);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void sendData(String token, int requestId, String responseType) {
		view.onLoadingStart(13);
		Subscription subscription = service.invitationRequestResponse(token, requestId, responseType, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(13);
				// object.toString() runs before the cast, so a null result throws
				// NullPointerException here instead of reaching the view.
				Log.d(TAG, object.toString());
				view.onSuccessSendData((InvitationRequestResponseModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish(13);
				view.onFailure(error, 13);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void onUnSubscribe() {
		compositeSubscription.unsubscribe();
	}
}
