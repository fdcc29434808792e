/*
 * Lists an invitation's comments page by page and posts new comments, reporting to an
 * InvitationCommentView. getData forwards the caller's type to the view and picks onSuccessLoad
 * for 1 or onLoadMore for any other value. postData tags its start, finish and failure calls with
 * the fixed 13 rather than with a list type. Both methods keep their Subscription in one
 * CompositeSubscription, which onUnSubscribe releases.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.CommentPostModel;
import com.fenrario.invit.pattern.model.CommentResponse;
import com.fenrario.invit.pattern.view.InvitationCommentView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InvitationCommentPresenter {

    private final Service service;
    private InvitationCommentView view;
    private CompositeSubscription compositeSubscription;

    public InvitationCommentPresenter(Service service, InvitationCommentView view) {
        this.service = service;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    /**
     * No paging state is kept here, so the caller must supply page and type for each load.
     */
    public void getData(final int type, String token, int id, int page, int perPage) {
        view.onLoadingStart(type);
        Subscription subscription = service.getComment(token, id, page, perPage, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(type);
                if (type == 1) {
                    view.onSuccessLoad((CommentResponse) object);
                } else {
                    view.onLoadMore((CommentResponse) object);
                }
            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(type);
                view.onFailure(error,type);
            }
        });

        compositeSubscription.add(subscription);
    }

    /**
     * The comment text is sent as given, and no check for null or empty text is made here. Success
     * returns a CommentPostModel through onSuccessSend, not a refreshed list.
     */
    public void postData(String token, int invitationId, String comment) {
        view.onLoadingStart(13);
        Subscription subscription = service.postComment(token, invitationId, comment, new Service.GetCallback() {
            @Override
            public void onSuccess(Object object) {
                view.onLoadingFinish(13);
                view.onSuccessSend((CommentPostModel)object);

            }

            @Override
            public void onError(NetworkError error) {
                view.onLoadingFinish(13);
                view.onFailure(error,13);
            }
        });
        compositeSubscription.add(subscription);

    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }
}
