/*
 * Untagged callbacks for one request: loading start and finish, then an InvitationDetailShareModel
 * or a NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationDetailShareModel;

public interface InvitationShareView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(InvitationDetailShareModel result);
    void onFailure(NetworkError error);
}
