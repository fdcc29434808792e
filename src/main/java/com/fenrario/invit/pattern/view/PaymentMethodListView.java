/*
 * Callbacks for loading a list of PaymentMethodModel entries and for sending a payment, whose
 * PaymentSuccessModel result arrives separately; loading and failure callbacks carry a page
 * number.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PaymentMethodModel;
import com.fenrario.invit.pattern.model.PaymentSuccessModel;

import java.util.ArrayList;

public interface PaymentMethodListView {

    void onLoadingStart(int page);

    void onSuccess(ArrayList<PaymentMethodModel> data);

    void onSuccessSendPayment(PaymentSuccessModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
