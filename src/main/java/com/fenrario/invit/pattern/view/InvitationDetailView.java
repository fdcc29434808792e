/*
 * Callbacks for an InvitationDetailModel load, for a delete returning InvitationDeleteModel, and
 * for InvitationRsvpResponse results through onLoadPeople and onLoadPeopleMore. The loading and
 * failure methods carry an int type shared by all of these requests.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationDeleteModel;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.model.InvitationRsvpResponse;

public interface InvitationDetailView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(InvitationDetailModel result);
    void onSuccessDelete(InvitationDeleteModel result);
    void onFailure(NetworkError error, int type);
    void onLoadPeople(InvitationRsvpResponse result);
    void onLoadPeopleMore(InvitationRsvpResponse result);
}
