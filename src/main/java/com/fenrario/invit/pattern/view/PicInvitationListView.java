/*
 * Callbacks for a paged invitation picture list: onSuccess and onLoadMore get the same response
 * type, and page numbers accompany the loading and failure callbacks.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PicInvitationListResponse;

public interface PicInvitationListView {
    void onLoadingStart(int page);

    void onSuccess(PicInvitationListResponse data);

    void onLoadMore(PicInvitationListResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
