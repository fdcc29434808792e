/*
 * Callbacks for a paged ReportArrivedResponse list, separating the first load from further loads
 * and passing page numbers to loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ReportArrivedResponse;

public interface ReportArrivedView {
    void onLoadingStart(int page);

    void onSuccessLoad(ReportArrivedResponse data);

    void onSuccessLoadMore(ReportArrivedResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
