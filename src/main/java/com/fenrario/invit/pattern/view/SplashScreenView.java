/*
 * Callbacks for three requests: checking an invitation from a URL, checking for a direct
 * invitation, and getting a TokenModel. Token failures have their own onFailureGetToken, apart
 * from onFailure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.InvitationFromUrlCheckModel;
import com.fenrario.invit.pattern.model.TokenModel;

public interface SplashScreenView {
    void onLoadingStart();

    void onFailure(NetworkError failure);

    void onLoadingFinish();

    void onSuccessCheckInvitation(InvitationFromUrlCheckModel data);

    void onSuccessCheckHasInvitation(InvitationAddDirectModel data);

    void onSuccess(TokenModel data);

    void onFailureGetToken(NetworkError failure);
}
