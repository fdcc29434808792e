/*
 * Callbacks for a FollowerResponse list and for following or unfollowing one entry. List results
 * use onSuccess or onLoadMore, with type-tagged loading and failure. Follow actions instead pass
 * the FollowerModel and its index through every callback, so the implementer knows which entry an
 * outcome belongs to.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.FollowerModel;
import com.fenrario.invit.pattern.model.FollowerResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;

public interface FollowerView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    /**
     * Follow and unfollow share this start and finish pair and onFailureFollow; only
     * onSuccessFollow versus onSuccessUnFollow shows which one ran.
     */
    void onLoadingFollowStart(FollowerModel model, int index);
    void onLoadingFollowFinish(FollowerModel model, int index);
    void onSuccess(FollowerResponse result);
    void onSuccessFollow(PostFollowResponse result, FollowerModel model, int index);
    void onSuccessUnFollow(PostUnFollowResponse result, FollowerModel model, int index);
    void onLoadMore(FollowerResponse result);
    void onFailureFollow(NetworkError error, FollowerModel model, int index);
    void onFailure(NetworkError error, int type);
}
