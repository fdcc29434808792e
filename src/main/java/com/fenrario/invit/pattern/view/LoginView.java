/*
 * Callbacks for a LoginModel result and two invitation checks whose names and model types match
 * what SplashScreenPresenter passes to its view. All three share one untagged loading pair and
 * onFailure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.LoginModel;

public interface LoginView {

    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(LoginModel result);
    void onSuccessCheckInvitation(InvitationFromUrlCheckModel result);
    void onSuccessCheckHasInvitation(InvitationAddDirectModel result);
    void onFailure(NetworkError error);

}
