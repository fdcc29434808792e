/*
 * Callbacks for one request, reporting its loading state, a loaded ProfileModel, or a NetworkError
 * failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ProfileModel;

public interface ProfileView {
    void onLoadingStart();

    void onSuccess(ProfileModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
