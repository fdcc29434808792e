/*
 * Callbacks a screen implements to learn of loading, a returned FCMTokenUpdateModel, or a
 * NetworkError failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FCMTokenUpdateModel;

public interface MainView {
    void onLoadingStart();

    void onSuccessSendFcmToken(FCMTokenUpdateModel data);

    void onFailure(NetworkError failure);

    void onLoadingFinish();
}
