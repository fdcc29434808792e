/*
 * Loads the data used to share an invitation via Service.getShareData and passes it to an
 * InvitationShareView. getData signals loading start, and the callback signals loading finish
 * before giving the view an InvitationDetailShareModel or a NetworkError. The request's
 * Subscription is held in a CompositeSubscription so onUnSubscribe can cancel it.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDetailShareModel;
import com.fenrario.invit.pattern.view.InvitationShareView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationSharePresenter {

	private final Service service;
	private InvitationShareView view;
	private CompositeSubscription compositeSubscription;

	public InvitationSharePresenter(Service service, InvitationShareView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void getData(String token, int id) {
		view.onLoadingStart();
		Subscription subscription = service.getShareData(token, id, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				// The cast expects an InvitationDetailShareModel from Service; a different type
				// throws ClassCastException.
				view.onSuccess((InvitationDetailShareModel) object);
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
