/*
 * Each getData call reports start and finish to the ProfileStatusView under the caller's type,
 * then splits the results: type 1 goes to onSuccess and every other type to onLoadMore.
 * Subscriptions are held in a CompositeSubscription that onUnSubscribe cancels.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.InvitationResponse;
import com.fenrario.invit.pattern.view.ProfileStatusView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the invitation list on the profile status screen. It pages through
 * Service.getInvitation with the given search text, order field and sort direction.
 */
public class ProfileStatusPresenter
{
    private final Service service;
    private ProfileStatusView view;
    private CompositeSubscription compositeSubscription;

    public ProfileStatusPresenter ( final Service myService, final ProfileStatusView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * No paging state is kept here. The caller supplies page and perPage for every call and
     * chooses the type that decides where the results go.
     */
    public void getData ( final int type, final String token, final int page, final int perPage,
            final String search, final String orderBy, final String sort )
    {
        this.view.onLoadingStart(type);
        Subscription subscription = this.service.getInvitation(token, page, perPage, search,
                orderBy, sort, new Service.GetCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        view.onLoadingFinish(type);
                        // For example, type 1 with page 1 reaches onSuccess, while type 2 with
                        // page 3 reaches onLoadMore.
                        if ( type == 1 )
                        {
                            view.onSuccess((InvitationResponse) response);
                        }
                        else
                        {
                            view.onLoadMore((InvitationResponse) response);
                        }
                    }

                    @Override
                    public void onError(NetworkError error)
                    {
                        view.onLoadingFinish(type);
                        // The type is handed back with the error, so the view can tell whether a
                        // first load or a later one failed.
                        view.onFailure(error, type);
                    }
                });
        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe ( )
    {
        // Cancels all invitation requests held so far.
        this.compositeSubscription.unsubscribe();
    }

}
