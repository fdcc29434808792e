/*
 * Delivers CircleResponse results to onSuccess or onLoadMore, with an int type on the loading and
 * failure callbacks.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleResponse;

public interface CircleView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccess(CircleResponse result);
    void onLoadMore(CircleResponse result);
    void onFailure(NetworkError error, int type);
}
