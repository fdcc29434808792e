/*
 * Callbacks for a paged people list and for follow and unfollow actions on single entries. List
 * callbacks carry a page number, while the follow callbacks carry the affected PeopleModel and its
 * position, so one row can be updated without touching the rest of the list.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.PeopleModel;
import com.fenrario.invit.pattern.model.PeopleResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;

public interface PeopleView {
    void onLoadingStart(int page);

    void onSuccess(PeopleResponse data);

    void onLoadMorePeople(PeopleResponse data);

    void onFailure(NetworkError failure, int page);

    void onLoadingFinish(int page);

    void onSuccessUnFollow(PostUnFollowResponse data, PeopleModel peopleModel, int position);

    void onSuccessFollow(PostFollowResponse data, PeopleModel peopleModel, int position);

    void onFailureFollow(NetworkError failure,PeopleModel peopleModel, int position);

    void onLoadingFollowStart(PeopleModel peopleModel, int position);

    void onLoadingFollowFinish(PeopleModel peopleModel, int position);

    /**
     * Takes the same PeopleResponse type as onSuccess and onLoadMorePeople, but under its own
     * name.
     */
    void onSuccessLoadPeople(PeopleResponse body);
}
