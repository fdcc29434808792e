/*
 * Untagged callbacks for one request: loading start and finish, then a ForgotPasswordModel or a
 * NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ForgotPasswordModel;

public interface ForgotPasswordView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(ForgotPasswordModel result);
    void onFailure(NetworkError error);
}
