/*
 * Callbacks for loading a ProfileModel and sending a ProfileUpdateModel; only the loading and
 * failure callbacks take a page number, unlike the two result callbacks.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.ProfileModel;
import com.fenrario.invit.pattern.model.ProfileUpdateModel;

public interface ProfileBioView {
    void onLoadingStart(int page);

    void onSuccessLoad(ProfileModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);

    void onSuccessSend(ProfileUpdateModel data);
}
