/*
 * Callbacks for a paged list that uses ReportArrivedResponse, the same type as ReportArrivedView,
 * with separate first-load and load-more results.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;

public interface ReportNotComingView {
    void onLoadingStart(int page);

    void onSuccessLoad(ReportArrivedResponse data);

    void onSuccessLoadMore(ReportArrivedResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
