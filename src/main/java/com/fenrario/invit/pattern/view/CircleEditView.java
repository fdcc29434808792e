/*
 * Untagged callbacks for one request: loading start and finish, then a CircleEditModel or a
 * NetworkError.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleEditModel;

public interface CircleEditView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(CircleEditModel result);
    void onFailure(NetworkError error);
}
