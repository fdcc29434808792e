/*
 * FollowingResponse results go to onSuccess or onLoadMore, and an InviteAddModel goes to
 * onSuccessSend. The loading and failure methods carry a shared int type.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;

public interface FollowingInviteView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccess(FollowingResponse result);
    void onSuccessSend(InviteAddModel result);
    void onLoadMore(FollowingResponse result);
    void onFailure(NetworkError error, int type);
}
