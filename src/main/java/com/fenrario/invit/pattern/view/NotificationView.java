/*
 * Callbacks for a paged notification list and for sending a read result; each loading and failure
 * callback takes the page number, so requests for different pages can be told apart.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.NotificationReadModel;
import com.fenrario.invit.pattern.model.NotificationResponse;

public interface NotificationView {
    void onLoadingStart(int page);

    void onSuccess(NotificationResponse data);

    void onSuccessSend(NotificationReadModel data);

    void onLoadMore(NotificationResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);
}
