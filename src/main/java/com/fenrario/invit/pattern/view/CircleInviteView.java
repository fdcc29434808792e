/*
 * Callbacks for loading a CircleInviteResponse list, for a send that returns an InviteAddModel,
 * and for receiving a CircleMemberResponse; the loading and failure methods share one int type
 * across all of them.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleInviteResponse;
import com.fenrario.invit.pattern.model.CircleMemberResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;

public interface CircleInviteView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);

    void onSuccessLoad(CircleInviteResponse result);
    void onSuccessSend(InviteAddModel result);
    void onLoadMore(CircleInviteResponse result);
    void onFailure(NetworkError error, int type);

    void onLoadCircleMember(CircleMemberResponse result);
}
