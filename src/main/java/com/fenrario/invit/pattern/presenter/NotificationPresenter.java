/*
 * Pages through notifications and sends read requests for single notification ids via Service,
 * reporting to a NotificationView. getData echoes the caller's type to the loading and failure
 * calls and chooses by it: 1 goes to onSuccess, and any other value to onLoadMore. readData
 * instead uses the fixed tag 13 and reports a NotificationReadModel through onSuccessSend. All
 * requests share one CompositeSubscription that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.NotificationReadModel;
import com.fenrario.invit.pattern.model.NotificationResponse;
import com.fenrario.invit.pattern.view.NotificationView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class NotificationPresenter {

	private final Service service;
	private NotificationView view;
	private CompositeSubscription compositeSubscription;

	public NotificationPresenter(Service service, NotificationView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	/**
	 * type is final so the callback can capture it; for example, type 1 with page 1 fills the list
	 * via onSuccess, while type 2 with page 2 appends via onLoadMore.
	 */
	public void getData(final int type, String token, int page, int perPage) {
		view.onLoadingStart(type);
		Subscription subscription = service.getNotification(token, page, perPage, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(type);
				// type 1 is the first page, anything else appends
				if (type == 1) {
					view.onSuccess((NotificationResponse) object);
				} else {
					view.onLoadMore((NotificationResponse) object);
				}
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish(type);
				view.onFailure(error, type);
			}
		});
		compositeSubscription.add(subscription);
	}

	public void readData(String token, int notificationId) {
		view.onLoadingStart(13);
		Subscription subscription = service.readNotification(token, notificationId, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(13);
				view.onSuccessSend((NotificationReadModel) object);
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
