/*
 * Callbacks for loading an InvitationDetailModel, with loading start and finish callbacks and a
 * NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationDetailModel;

public interface QRCodeView {
    void onLoadingStart();

    void onSuccessLoad(InvitationDetailModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
