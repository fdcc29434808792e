/*
 * The load and the send both deliver a ReminderModel, to onSuccessLoad and onSuccessSend; an int
 * type tags loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ReminderModel;

public interface InvitationReminderView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(ReminderModel result);
    void onSuccessSend(ReminderModel result);
    void onFailure(NetworkError error, int type);
}
