/*
 * Drives login and two invitation checks through Service, reporting to one LoginView. postLogin
 * sends credentials with an FCM token and device string, checkInvitation checks an invitation
 * code, and checkHasInvitation checks an invitation id against a following id. Each calls
 * onLoadingStart first. In its callback, each calls onLoadingFinish before a method-specific
 * success call or the shared onFailure. All three share one CompositeSubscription, cancelled by
 * onUnSubsribe.
 */
package com.fenrario.invit.pattern.presenter;

import android.util.Log;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.LoginModel;
import com.fenrario.invit.pattern.view.LoginView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter {

	/**
	 * Tag for the android.util.Log debug lines written in postLogin's callbacks.
	 */
	private final static String TAG = LoginPresenter.class.getSimpleName();

	private final Service service;
	private LoginView view;
	private CompositeSubscription compositeSubscription;

	public LoginPresenter(Service service, LoginView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void postLogin(String email, String password, String fcmToken, String device) {
		view.onLoadingStart();
		Subscription subscription = service.postLogin(email, password, fcmToken, device, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				Log.d(TAG, "onSuccess: ");
				view.onLoadingFinish();
				view.onSuccess((LoginModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				// Only postLogin logs. onFailure takes no tag, so all three methods report errors
				// through the same call with only the NetworkError to tell them apart.
				Log.d(TAG, "onError: ");
				view.onLoadingFinish();
				view.onFailure(error);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void checkInvitation(String token, String invitationCode) {
		view.onLoadingStart();
		Subscription subscription = service.checkInvitationFromUrl(token, invitationCode, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccessCheckInvitation((InvitationFromUrlCheckModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish();
				view.onFailure(error);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void checkHasInvitation(String token, int invitationId, int followingId) {
		view.onLoadingStart();
		Subscription subscription = service.invitationDirectCheck(token, invitationId, followingId, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccessCheckHasInvitation((InvitationAddDirectModel) object);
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
	 * Cancels every pending login or check request; RxJava's CompositeSubscription then
	 * unsubscribes at once any subscription added afterwards.
	 */
	public void onUnSubsribe() {
		compositeSubscription.unsubscribe();
	}
}
