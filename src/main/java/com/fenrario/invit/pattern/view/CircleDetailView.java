/*
 * Callbacks for a CircleMemberResponse list and for actions on single members. List loads report
 * through onSuccess or onLoadMore, with loading and failure tagged by an int type. Member actions
 * pass the CircleMemberModel and its index to every start, finish, success and failure callback.
 * onSuccessLeft has no loading or failure method of its own.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CircleAddMemberModel;
import com.fenrario.invit.pattern.model.CircleLeftModel;
import com.fenrario.invit.pattern.model.CircleMemberKickModel;
import com.fenrario.invit.pattern.model.CircleMemberModel;
import com.fenrario.invit.pattern.model.CircleMemberResponse;

public interface CircleDetailView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);

    void onSuccess(CircleMemberResponse result);
    void onFailure(NetworkError error, int type);

    /**
     * Add and kick share this start and finish pair and onFailureActionMember, so only the success
     * callback shows which action ran.
     */
    void onLoadingStartActionMember(CircleMemberModel memberModel, int index);
    void onLoadingFinishActionMember(CircleMemberModel memberModel, int index);

    void onSuccessAddMember(CircleAddMemberModel result, CircleMemberModel memberModel, int index);
    void onSuccessKickMember(CircleMemberKickModel result, CircleMemberModel memberModel, int index);
    void onLoadMore(CircleMemberResponse result);
    void onFailureActionMember(NetworkError error, CircleMemberModel memberModel, int index);

    void onSuccessLeft(CircleLeftModel result);
}
