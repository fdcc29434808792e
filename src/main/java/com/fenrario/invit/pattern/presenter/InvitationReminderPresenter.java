/*
 * Loads and saves an invitation's reminder through Service, relaying progress and results to an
 * InvitationReminderView. loadData passes the fixed tag 12 and sendData the fixed tag 13 to every
 * onLoadingStart, onLoadingFinish and onFailure call, so the start, end and error of one request
 * carry the same value. Both success paths deliver a ReminderModel, but to different view methods.
 * All subscriptions share one CompositeSubscription, which onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ReminderModel;
import com.fenrario.invit.pattern.view.InvitationReminderView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationReminderPresenter {

	private final Service service;
	private InvitationReminderView view;
	private CompositeSubscription compositeSubscription;

	public InvitationReminderPresenter(Service service, InvitationReminderView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void loadData(String token, int id) {
		view.onLoadingStart(12);
		Subscription subscription = service.getReminder(token, id, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(12);
				view.onSuccessLoad((ReminderModel) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish(12);
				view.onFailure(error, 12);
			}
		});
		compositeSubscription.add(subscription);
	}

	/**
	 * date is forwarded unchanged to setReminder; no format is checked here.
	 */
	public void sendData(String token, int invitationId, String date) {
		view.onLoadingStart(13);
		Subscription subscription = service.setReminder(token, invitationId, date, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(13);
				view.onSuccessSend((ReminderModel) object);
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
