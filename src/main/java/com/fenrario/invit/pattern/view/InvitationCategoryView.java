/*
 * Untagged callbacks for one request whose result is a whole ArrayList of InvitationCategoryModel,
 * or a NetworkError on failure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationCategoryModel;

import java.util.ArrayList;

public interface InvitationCategoryView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(ArrayList<InvitationCategoryModel> result);
    void onFailure(NetworkError error);
}
