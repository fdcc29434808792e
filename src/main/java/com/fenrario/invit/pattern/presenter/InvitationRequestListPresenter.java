/*
 * Pages through the responses to an invitation request via Service.getResponseList and passes each
 * page to an InvitationRequestListView. The caller's type value is echoed to onLoadingStart,
 * onLoadingFinish and onFailure. It also picks the success path: 1 goes to onSuccessLoad, and any
 * other value goes to onSuccessLoadMore. Subscriptions are collected in a CompositeSubscription
 * that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationRequestListResponse;
import com.fenrario.invit.pattern.view.InvitationRequestListView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationRequestListPresenter {

	private final Service service;
	private InvitationRequestListView view;
	private CompositeSubscription compositeSubscription;

	public InvitationRequestListPresenter(Service service, InvitationRequestListView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	/**
	 * type is final so the anonymous callback can capture it; for example, type 2 with page 3
	 * delivers that page through onSuccessLoadMore, while type 1 goes to onSuccessLoad.
	 */
	public void getData(final int type, String token, int id, int page, int perPage, String sort) {
		view.onLoadingStart(type);
		Subscription subscription = service.getResponseList(token, id, page, perPage, sort, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(type);
				// type 1 is the first page, anything else appends
				if (type == 1) {
					view.onSuccessLoad((InvitationRequestListResponse) object);
				} else {
					view.onSuccessLoadMore((InvitationRequestListResponse) object);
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

	public void onUnSubscribe() {
		compositeSubscription.unsubscribe();
	}


}
