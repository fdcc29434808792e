/*
 * Callbacks for a paged TimelineModel list; onSuccess and onLoadMore take the same type, and
 * loading and failure receive the page number.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.TimelineModel;

public interface TimelineView {
    void onLoadingStart(int page);

    void onSuccess(TimelineModel data);

    void onLoadMore(TimelineModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
