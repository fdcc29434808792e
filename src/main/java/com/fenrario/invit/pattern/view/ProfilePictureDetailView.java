/*
 * Callbacks for a request returning ProfileUpdateModel, with loading start and finish callbacks
 * and a NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;

public interface ProfilePictureDetailView {

    void onLoadingStart();

    void onSuccess(ProfileUpdateModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
