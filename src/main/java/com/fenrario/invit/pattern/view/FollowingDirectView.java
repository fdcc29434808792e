/*
 * Untagged callbacks for two results, an InvitationAddDirectModel and a PostFollowResponse,
 * sharing one loading pair and one onFailure that doesn't say which request failed.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.InvitationAddDirectModel;
import com.fenrario.invit.pattern.model.PostFollowResponse;

public interface FollowingDirectView {
    void onLoadingStart();
    void onLoadingFinish();
    void onSuccess(InvitationAddDirectModel result);
    void onSuccessFollow(PostFollowResponse result);
    void onFailure(NetworkError error);
}
