/*
 * Untagged callbacks for one request: loading start and finish, then a CircleCreateModel or a
 * NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleCreateModel;

public interface CircleCreateView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(CircleCreateModel result);
    void onFailure(NetworkError error);
}
