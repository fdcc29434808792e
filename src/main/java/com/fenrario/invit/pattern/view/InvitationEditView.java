/*
 * Callbacks for fetching an InvitationEditDataModel and for a send that returns an
 * InvitationEditResponseModel; one int type tags loading and failure for both.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationEditDataModel;
import com.fenrario.invit.pattern.model.InvitationEditResponseModel;

public interface InvitationEditView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoadData(InvitationEditDataModel result);
    void onSuccessSendData(InvitationEditResponseModel result);
    void onFailure(NetworkError error, int type);
}
