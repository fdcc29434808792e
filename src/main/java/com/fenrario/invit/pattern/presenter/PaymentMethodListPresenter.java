/*
 * Loads the list of payment methods and submits a payment built from a MethodBankTransferModel
 * through Service, reporting to a PaymentMethodListView. getData tags its view calls with 12 and
 * passes the result as a raw ArrayList to onSuccess. paymentMake tags its view calls with 13 and
 * delivers a PaymentSuccessModel to onSuccessSendPayment. Both requests' subscriptions go into a
 * CompositeSubscription cancelled by onUnSubscribe.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.MethodBankTransferModel;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;
import com.fenrario.invit.pattern.view.PaymentMethodListView;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentMethodListPresenter {

	private final Service service;
	private PaymentMethodListView view;
	private CompositeSubscription compositeSubscription;

	public PaymentMethodListPresenter(Service service, PaymentMethodListView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void getData(String token) {
		view.onLoadingStart(12);
		Subscription subscription = service.getPaymentMethod(token, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(12);
				// The cast is to a raw ArrayList, so element types are not checked here; a wrong
				// element type only fails where the view reads that element.
				view.onSuccess((ArrayList) object);
			}

			@Override
			public void onError(NetworkError error) {
				view.onLoadingFinish(12);
				view.onFailure(error, 12);
			}
		});
		compositeSubscription.add(subscription);

	}

	public void paymentMake(String token, MethodBankTransferModel model) {
		view.onLoadingStart(13);
		Subscription subscription = service.paymentMake(token, model, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish(13);
				view.onSuccessSendPayment((PaymentSuccessModel) object);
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
