/*
 * Callbacks for one invitation: loading its detail, deleting it, and confirming yes, maybe or no.
 * Confirmation failures have their own onFailureConfirm, while each of the three confirmation
 * answers gets a separate success callback with a ConfirmationModel.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ConfirmationModel;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;

public interface ResponseView {
    void onLoadingStart();

    void onSuccessDelete(InvitationDeleteModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();

    void onSuccessLoadDetail(InvitationDetailModel data);

    void onFailureConfirm(NetworkError failure);

    void onSuccessConfirmationYes(ConfirmationModel data);

    void onSuccessConfirmationMaybe(ConfirmationModel data);

    void onSuccessConfirmationNo(ConfirmationModel data);
}
