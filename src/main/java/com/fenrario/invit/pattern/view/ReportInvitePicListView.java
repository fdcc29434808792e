/*
 * Callbacks for a paged FollowerResponse list and for sending an invite, whose InviteAddModel
 * result has no page number, while the loading and failure callbacks do.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.InviteAddModel;

public interface ReportInvitePicListView {
    void onLoadingStart(int page);

    void onSuccess(FollowerResponse data);

    void onLoadMore(FollowerResponse data);

    void onSuccessSend(InviteAddModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
