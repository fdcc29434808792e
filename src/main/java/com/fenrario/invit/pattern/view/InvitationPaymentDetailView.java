/*
 * Untagged callbacks for one request that yields an InvitationDetailModel, the model type
 * InvitationDetailView also loads, or a NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationDetailModel;

public interface InvitationPaymentDetailView {

    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(InvitationDetailModel result);
    void onFailure(NetworkError error);
}
