/*
 * Callbacks reporting loading state, a ProfileUpdateModel result, or a NetworkError for one
 * profile update request.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;

public interface ProfileEditFieldView {
    void onLoadingStart();

    void onSuccess(ProfileUpdateModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
