/*
 * Callbacks for a paged InviteListResponse list and for removing single entries from it. List
 * callbacks carry a page number, while removal callbacks carry the InviteListModel and its
 * position so the matching row can be updated.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InviteListModel;
import com.fenrario.invit.pattern.model.InviteListResponse;
import com.fenrario.invit.pattern.model.InviteRemoveModel;

public interface ReportInvitePeopleView {
    void onLoadingStart(int page);

    void onSuccess(InviteListResponse data);

    void onLoadMore(InviteListResponse data);

    void onSuccessRemove(InviteRemoveModel body, InviteListModel inviteListModel, int position);

    void onFailureRemove(NetworkError failure, InviteListModel inviteListModel, int position);

    void onLoadingRemoveStart(InviteListModel inviteListModel, int position);

    void onLoadingRemoveFinish(InviteListModel inviteListModel, int position);

    /**
     * Covers list loading failures; removal failures go to onFailureRemove with the entry and
     * position instead.
     */
    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
