/*
 * Callbacks for a paged TimelineModel list, matching TimelineView's five signatures, with page
 * numbers on loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.TimelineModel;

public interface ProfileVisitStatusView {
    void onLoadingStart(int page);

    void onSuccess(TimelineModel data);

    void onLoadMore(TimelineModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
