/*
 * Callbacks reporting a payment request's loading state, its PaymentSuccessModel result, or a
 * NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;

public interface PaymentTransferView {
    void onLoadingStart();

    void onSuccess(PaymentSuccessModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
