/*
 * FollowerInviteResponse results go to onSuccess or onLoadMore, and an InviteAddModel goes to
 * onSuccessSend. The loading and failure methods share an int type.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FollowerInviteResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;

public interface FollowerInviteView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccess(FollowerInviteResponse result);
    void onSuccessSend(InviteAddModel result);
    void onLoadMore(FollowerInviteResponse result);
    void onFailure(NetworkError error, int type);
}
