/*
 * Loads one invitation's detail by id for a QRCodeView through Service.getInvitationDetail. It
 * hands back an InvitationDetailModel or a NetworkError, ending loading first in each case.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationDetailModel;
import com.fenrario.invit.pattern.view.QRCodeView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class QRCodePresenter
{
    private final Service service;
    private QRCodeView view;
    private CompositeSubscription compositeSubscription;

    public QRCodePresenter ( final Service myService, final QRCodeView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    //region Actions

    public void getData ( final String token, final int id )
    {
        // No tag is passed, so the view has a single loading state for this screen.
        this.view.onLoadingStart();
        Subscription subscription = this.service.getInvitationDetail(token, id, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish();
                // The response must be an InvitationDetailModel, or the cast throws
                // ClassCastException after loading has already ended.
                view.onSuccessLoad((InvitationDetailModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish();
                view.onFailure(error);
            }
        });
        this.compositeSubscription.add(subscription);
    }

    //endregion

    //region LifeCycle of Rx

    public void onUnsubscribe ( )
    {
        // This method is spelled onUnsubscribe here, unlike the onUnSubscribe of the other
        // presenters, so callers must use this name.
        this.compositeSubscription.unsubscribe();
    }

    //endregion
}
