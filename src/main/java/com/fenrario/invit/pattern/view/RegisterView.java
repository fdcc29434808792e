/*
 * Callbacks reporting a registration request's loading state, its RegisterModel result, or a
 * NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.RegisterModel;

public interface RegisterView {
    void onLoadingStart();

    void onSuccess(RegisterModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
