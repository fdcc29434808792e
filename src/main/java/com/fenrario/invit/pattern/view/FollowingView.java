/*
 * Callbacks for a FollowingResponse list and for following or unfollowing one entry. List results
 * use onSuccess or onLoadMore, with type-tagged loading and failure. Follow actions instead pass
 * the FollowingModel and its index through every callback, so the implementer knows which entry an
 * outcome belongs to.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FollowingModel;
import com.fenrario.invit.pattern.model.FollowingResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;

public interface FollowingView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    /**
     * Follow and unfollow share this start and finish pair and onFailureFollow; only
     * onSuccessFollow versus onSuccessUnFollow shows which one ran.
     */
    void onLoadingFollowStart(FollowingModel model, int index);
    void onLoadingFollowFinish(FollowingModel model, int index);
    void onSuccess(FollowingResponse result);
    void onSuccessFollow(PostFollowResponse result, FollowingModel model, int index);
    void onSuccessUnFollow(PostUnFollowResponse result, FollowingModel model, int index);
    void onLoadMore(FollowingResponse result);
    void onFailureFollow(NetworkError error, FollowingModel model, int index);
    void onFailure(NetworkError error, int type);
}
