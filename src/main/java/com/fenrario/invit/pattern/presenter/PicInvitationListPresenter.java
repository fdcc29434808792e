/*
 * Loads pages of pic invitations for a PicInvitationListView through Service.getPicInvitation. It
 * keeps each request's Subscription in a CompositeSubscription that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PicInvitationListResponse;
import com.fenrario.invit.pattern.view.PicInvitationListView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PicInvitationListPresenter
{
    private final Service service;
    private PicInvitationListView view;
    private CompositeSubscription compositeSubscription;

    public PicInvitationListPresenter ( final Service myService,
            final PicInvitationListView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    //region Actions

    public void getData ( final int type, final String token, final int page, final int perPage,
            final String search )
    {
        // type is both the tag given to start, finish and failure and the switch in onSuccess, so
        // one value has to serve both roles for a given kind of load.
        this.view.onLoadingStart(type);
        Subscription subscription = this.service.getPicInvitation(token, page, perPage, search, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(type);
                // Only type 1 is handled by onSuccess; any other type, such as 2, goes to
                // onLoadMore.
                if ( type == 1 )
                {
                    view.onSuccess((PicInvitationListResponse) response);
                }
                else
                {
                    view.onLoadMore((PicInvitationListResponse) response);
                }
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(type);
                view.onFailure(error, type);
            }
        });
        // If onUnSubscribe has already run, RxJava unsubscribes this subscription as soon as it is
        // added.
        this.compositeSubscription.add(subscription);
    }

    //endregion

    //region LifeCycle of Rx

    public void onUnSubscribe ( )
    {
        // Cancels all requests collected so far.
        this.compositeSubscription.unsubscribe();
    }

    //endregion
}
