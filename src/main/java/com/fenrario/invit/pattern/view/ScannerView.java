/*
 * Callbacks reporting a scan request's loading state, its ScanModel result, or a NetworkError
 * failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ScanModel;

public interface ScannerView {

    void onLoadingStart();

    void onSuccess(ScanModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
