/*
 * Untagged callbacks for one request: loading start and finish, then an InvitationRequestModel or
 * a NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationRequestModel;

public interface InvitationRequestView {

    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(InvitationRequestModel result);
    void onFailure(NetworkError error);

}
