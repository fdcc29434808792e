/*
 * Submits a manual payment through Service.paymentManual and reports to a PaymentTransferView.
 * paymentManual forwards the invitation id, bank name, account number, account name and
 * proof-of-payment string unchanged and signals loading start. Its callback signals loading finish
 * before delivering a PaymentSuccessModel or a NetworkError. The Subscription is kept in a
 * CompositeSubscription so onUnSubscribe can cancel it.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;
import com.fenrario.invit.pattern.view.PaymentTransferView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentTransferPresenter {

	private final Service service;
	private PaymentTransferView view;
	private CompositeSubscription compositeSubscription;

	public PaymentTransferPresenter(Service service, PaymentTransferView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	/**
	 * No field is validated here; empty or null strings go to the service as given.
	 */
	public void paymentManual(String token,
														int invitationId,
														String bankName,
														String accountNumber,
														String accountName,
														String proofPayment) {
		view.onLoadingStart();
		Subscription subscription = service.paymentManual(token, invitationId, bankName, accountNumber, accountName, proofPayment, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccess((PaymentSuccessModel) object);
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
