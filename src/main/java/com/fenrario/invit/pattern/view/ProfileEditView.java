/*
 * Declares the same five callbacks as ProfileBioView: load a ProfileModel, send a
 * ProfileUpdateModel, with page-numbered loading and failure callbacks.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;

public interface ProfileEditView {
    void onLoadingStart(int page);

    void onSuccessLoad(ProfileModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);

    void onSuccessSend(ProfileUpdateModel data);
}
