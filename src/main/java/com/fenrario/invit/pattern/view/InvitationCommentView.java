/*
 * CommentResponse results go to onSuccessLoad or onLoadMore, and a CommentPostModel goes to
 * onSuccessSend. The loading and failure methods share an int type across these requests.
 */
package com.fenrario.invit.pattern.view;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.pattern.model.CommentPostModel;
import com.fenrario.invit.pattern.model.CommentResponse;

public interface InvitationCommentView {
    void onLoadingStart(int type);
    void onLoadingFinish(int type);
    void onSuccessLoad(CommentResponse result);
    void onSuccessSend(CommentPostModel result);
    void onLoadMore(CommentResponse result);
    void onFailure(NetworkError error, int type);
}
