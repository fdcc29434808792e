/*
 * Pages through a visited user's timeline for a ProfileVisitStatusView using
 * Service.getProfileVisitTimeline. Results with type 1 go to onSuccess and those with any other
 * type go to onLoadMore; type is also the loading and failure tag.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.TimelineModel;
import com.fenrario.invit.pattern.view.ProfileVisitStatusView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileVisitStatusPresenter
{
    private final Service service;
    private ProfileVisitStatusView view;
    private CompositeSubscription compositeSubscription;

    public ProfileVisitStatusPresenter ( Service myService, ProfileVisitStatusView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * No paging state is kept here; token, id, page and perPage go to the service unchanged on
     * every call.
     */
    public void getData ( final int type, String token, int id, int page, int perPage )
    {
        this.view.onLoadingStart(type);
        Subscription subscription = this.service.getProfileVisitTimeline(token, id, page, perPage, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(type);
                // For example, type 1 reaches onSuccess, while type 2 reaches onLoadMore with the
                // next TimelineModel page.
                if ( type == 1 )
                {
                    view.onSuccess((TimelineModel) response);
                }
                else
                {
                    view.onLoadMore((TimelineModel) response);
                }
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(type);
                view.onFailure(error, type);
            }
        });

        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe ( )
    {
        // Cancels every timeline request held so far.
        this.compositeSubscription.unsubscribe();
    }

}
