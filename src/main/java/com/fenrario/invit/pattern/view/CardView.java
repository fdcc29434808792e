/*
 * Delivers CardResponse results through onSuccessLoad and onLoadMore, and tags the loading and
 * failure callbacks with an int type.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CardResponse;

public interface CardView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(CardResponse result);
    void onLoadMore(CardResponse result);
    void onFailure(NetworkError error, int type);
}
