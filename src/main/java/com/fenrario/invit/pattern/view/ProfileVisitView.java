/*
 * Callbacks for loading a visited profile and for following or unfollowing it. Unlike PeopleView,
 * the follow results carry no model or position, and there is no separate follow failure callback
 * beside the page-numbered onFailure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.model.ProfileVisitModel;

public interface ProfileVisitView {
    void onLoadingStart(int page);

    void onSuccessLoad(ProfileVisitModel data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);

    void onSuccessUnFollow(PostUnFollowResponse data);

    void onSuccessFollow(PostFollowResponse data);
}
