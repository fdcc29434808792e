/*
 * Callbacks for a paged InvitationResponse list, with page numbers on loading and failure and
 * separate first-load and load-more results.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationResponse;

public interface ReportView {
    void onLoadingStart(int page);

    void onSuccess(InvitationResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);

    void onLoadMore(InvitationResponse data);

}
