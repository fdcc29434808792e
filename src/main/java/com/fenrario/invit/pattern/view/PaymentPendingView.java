/*
 * Callbacks for loading a PendingPaymentDetailModel, with loading start and finish callbacks and a
 * NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PendingPaymentDetailModel;

public interface PaymentPendingView {
    void onLoadingStart();

    void onSuccessLoad(PendingPaymentDetailModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
