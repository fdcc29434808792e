/*
 * Callbacks for two loads, CalendarResponse and CalendarInvitationResponse; the loading and
 * failure methods share an int type that can tell the loads apart.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CalendarInvitationResponse;
import com.fenrario.invit.pattern.model.CalendarResponse;

public interface CalendarView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoadData(CalendarResponse result);
    void onSuccessLoadInvitation(CalendarInvitationResponse result);
    void onFailure(NetworkError error, int type);
}
