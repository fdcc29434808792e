/*
 * Callback set for a single request: loading start and finish, then an ArrivedImageModel result or
 * a NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ArrivedImageModel;

public interface ArrivedImageView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(ArrivedImageModel result);
    void onFailure(NetworkError error);
}
