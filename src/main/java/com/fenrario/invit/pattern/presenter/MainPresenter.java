/*
 * Sends an FCM token to the server through Service.updateFcmToken and reports to a MainView.
 * updateFcmToken signals loading start, then the callback signals loading finish before delivering
 * an FCMTokenUpdateModel or a NetworkError. Its Subscription is stored in a CompositeSubscription
 * that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.FCMTokenUpdateModel;
import com.fenrario.invit.pattern.view.MainView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter {

	private final Service service;
	private MainView view;
	private CompositeSubscription compositeSubscription;

	public MainPresenter(Service service, MainView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}


	public void updateFcmToken(String token, String fcmToken) {
		view.onLoadingStart();
		// The platform argument is always the literal "android"; only the two tokens come from the
		// caller.
		Subscription subscription = service.updateFcmToken(token, fcmToken, "android", new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccessSendFcmToken((FCMTokenUpdateModel) object);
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
