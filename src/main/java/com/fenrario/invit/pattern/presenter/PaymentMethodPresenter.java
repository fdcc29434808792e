/*
 * Sends payment documentation and creates a payment through Service, reporting to a
 * PaymentMethodView. setDocumentation forwards the invitation id, method code and photo string to
 * setPaymentDocumentation. paymentCreate forwards a prebuilt okhttp3 RequestBody to
 * paymentSnapCreate. Both end loading before giving the view a ResponseDefaultModel or a
 * NetworkError. Neither passes a tag, so both share the same onLoadingStart, onLoadingFinish and
 * onFailure calls, and one CompositeSubscription holds both requests for onUnSubscribe.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.ResponseDefaultModel;
import com.fenrario.invit.pattern.view.PaymentMethodView;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PaymentMethodPresenter {

	private final Service service;
	private PaymentMethodView view;
	private CompositeSubscription compositeSubscription;

	public PaymentMethodPresenter(Service service, PaymentMethodView view) {
		this.service = service;
		this.view = view;
		this.compositeSubscription = new CompositeSubscription();
	}

	public void setDocumentation(String token,
																 int invitationId,
																 String methodCode,
																 String photo) {
		view.onLoadingStart();
		Subscription subscription = service.setPaymentDocumentation(token,
				invitationId,
				methodCode,
				photo,
				new Service.GetCallback() {
					@Override
					public void onSuccess(Object object) {
						view.onLoadingFinish();
						view.onSuccessSetDocumentation((ResponseDefaultModel) object);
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
	 * The body is built by the caller and passed through as is; its content type and fields are
	 * decided outside this presenter.
	 */
	public void paymentCreate(String token, RequestBody body) {
		view.onLoadingStart();
		Subscription subscription = service.paymentSnapCreate(token, body, new Service.GetCallback() {
			@Override
			public void onSuccess(Object object) {
				view.onLoadingFinish();
				view.onSuccessCreatePayment((ResponseDefaultModel) object);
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
