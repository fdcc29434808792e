/*
 * Callbacks for two requests, one returning VerificationModel and one returning
 * VerificationCheckModel, sharing a single loading pair and failure callback.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.VerificationCheckModel;
import com.fenrario.invit.pattern.model.VerificationModel;

public interface VerificationView {
    void onLoadingStart();

    void onSuccess(VerificationModel data);

    void onSuccessCheck(VerificationCheckModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
