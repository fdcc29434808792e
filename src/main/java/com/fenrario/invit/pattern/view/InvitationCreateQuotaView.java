/*
 * Untagged callbacks for a single request: loading start and finish, then an InvitationCreateModel
 * or a NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationCreateModel;

public interface InvitationCreateQuotaView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(InvitationCreateModel data);
    void onFailure(NetworkError error);
}
