/*
 * Callbacks for a paged ReportArrivedImageResponse list: the first load and further loads arrive
 * separately, and page numbers accompany loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ReportArrivedImageResponse;

public interface ReportArrivedImageView {
    void onLoadingStart(int page);

    void onSuccessLoad(ReportArrivedImageResponse data);

    void onSuccessLoadMore(ReportArrivedImageResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
