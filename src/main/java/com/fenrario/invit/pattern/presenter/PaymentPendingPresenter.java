/*
 * Fetches the detail of a pending payment via Service.getPaymentDetail and hands it to a
 * PaymentPendingView. getPaymentData starts loading, and the callback ends loading before passing
 * a PendingPaymentDetailModel to onSuccessLoad or a NetworkError to onFailure. The request's
 * Subscription is added to a CompositeSubscription that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PendingPaymentDetailModel;
import com.fenrario.invit.pattern.view.PaymentPendingView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentPendingPresenter {

	private final Service service;
	private PaymentPendingView view;
	private CompositeSubscription compositeSubscription;

	public PaymentPendingPresenter(Service service, PaymentPendingView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void getPaymentData(String token, int paymentId) {
		view.onLoadingStart();
		Subscription subscription = service.getPaymentDetail(token, paymentId, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccessLoad((PendingPaymentDetailModel) object);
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
	 * Once unsubscribed, RxJava's CompositeSubscription unsubscribes at once anything later added
	 * to it.
	 */
	public void onUnSubscribe() {
		compositeSubscription.unsubscribe();
	}
}
