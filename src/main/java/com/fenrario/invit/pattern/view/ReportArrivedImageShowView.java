/*
 * Callbacks for loading a ReportArrivedImageShowModel, with loading start and finish callbacks and
 * a NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ReportArrivedImageShowModel;

public interface ReportArrivedImageShowView {
    void onLoadingStart();

    void onSuccess(ReportArrivedImageShowModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
