/*
 * Callbacks for two separate requests, creating a payment and setting documentation, which share
 * one loading start and finish pair and one failure callback.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ResponseDefaultModel;

public interface PaymentMethodView {
    void onLoadingStart();

    void onSuccessCreatePayment(ResponseDefaultModel body);

    void onSuccessSetDocumentation(ResponseDefaultModel body);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
