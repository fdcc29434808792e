/*
 * InvitationRequestListResponse results arrive at onSuccessLoad or onSuccessLoadMore, while the
 * loading and failure callbacks carry an int type.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationRequestListResponse;

public interface InvitationRequestListView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(InvitationRequestListResponse result);
    void onSuccessLoadMore(InvitationRequestListResponse result);
    void onFailure(NetworkError error, int type);
}
