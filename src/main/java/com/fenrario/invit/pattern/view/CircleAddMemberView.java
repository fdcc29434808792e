/*
 * Callbacks for a CirclePeopleResponse list, delivered to onSuccess or onLoadMore, and for adding
 * one member. The add callbacks carry the CirclePeopleModel and its index so the implementer can
 * locate that entry. Add failures go to onFailureAddMember, not to the type-tagged onFailure.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CirclePeopleModel;
import com.fenrario.invit.pattern.model.CirclePeopleResponse;

public interface CircleAddMemberView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onLoadingAddMemberStart(CirclePeopleModel model, int index);
    void onLoadingAddMemberFinish(CirclePeopleModel model, int index);
    void onSuccess(CirclePeopleResponse result);
    void onSuccessAddMember(CircleAddMemberModel result, CirclePeopleModel model, int index);
    void onLoadMore(CirclePeopleResponse result);
    void onFailureAddMember(NetworkError error, CirclePeopleModel model, int index);
    void onFailure(NetworkError error, int type);
}
