/*
 * Callbacks for a paged InvitationResponse list; onSuccess and onLoadMore take the same type, and
 * page numbers accompany loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationResponse;

public interface ProfileStatusView {
    void onLoadingStart(int page);

    void onSuccess(InvitationResponse data);

    void onLoadMore(InvitationResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
