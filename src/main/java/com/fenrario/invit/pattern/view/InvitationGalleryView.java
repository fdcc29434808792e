/*
 * GalleryResponse results go to onSuccessLoad or onSuccessLoadMore, and a GalleryAddModel goes to
 * onSuccessSend. An int type tags loading and failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.GalleryAddModel;
import com.fenrario.invit.pattern.model.GalleryResponse;

public interface InvitationGalleryView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(GalleryResponse result);
    void onSuccessLoadMore(GalleryResponse result);
    void onSuccessSend(GalleryAddModel result);
    void onFailure(NetworkError error, int type);
}
