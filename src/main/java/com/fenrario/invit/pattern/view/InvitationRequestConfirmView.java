/*
 * Callbacks for loading an InvitationRequestDetailModel and for a send that returns an
 * InvitationRequestResponseModel; an int type on loading and failure covers both requests.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationRequestDetailModel;
import com.fenrario.invit.pattern.model.InvitationRequestResponseModel;

public interface InvitationRequestConfirmView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoadData(InvitationRequestDetailModel result);
    void onSuccessSendData(InvitationRequestResponseModel result);
    void onFailure(NetworkError error, int type);
}
