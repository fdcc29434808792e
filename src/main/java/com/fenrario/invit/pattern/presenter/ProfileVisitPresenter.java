/*
 * Drives a visited-profile screen. getData loads a ProfileVisitModel for the id under tag 12,
 * while follow and unFollow post the follow change under tag 13. All three report start and finish
 * to the ProfileVisitView with their tag and add their Subscription to a shared
 * CompositeSubscription. onUnSubscribe cancels that CompositeSubscription.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.model.ProfileVisitModel;
import com.fenrario.invit.pattern.view.ProfileVisitView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ProfileVisitPresenter
{
    private final Service service;
    private ProfileVisitView view;
    private CompositeSubscription compositeSubscription;

    public ProfileVisitPresenter ( final Service myService, final ProfileVisitView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * The id here and the followingId taken by follow and unFollow are separate parameters;
     * nothing in this class links them.
     */
    public void getData ( final String token, final int id )
    {
        this.view.onLoadingStart(12);
        Subscription subscription = this.service.getProfileVisit(token, id, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(12);
                // The response is cast to ProfileVisitModel, unlike the ProfileModel used by
                // ProfileVisitBioPresenter.
                view.onSuccessLoad((ProfileVisitModel) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(12);
                view.onFailure(error, 12);
            }
        });
        this.compositeSubscription.add(subscription);
    }

    /**
     * Follows the user with this followingId. The result is cast to PostFollowResponse.
     */
    public void follow ( final String token, final int followingId )
    {
        // Loading start and finish use 13, the same tag as unFollow, so the view's loading state
        // does not separate the two actions.
        this.view.onLoadingStart(13);
        Subscription subscription = this.service.follow(token, followingId, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(13);
                // onLoadingFinish(13) has already run when this success callback is reached.
                view.onSuccessFollow((PostFollowResponse) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(13);
                view.onFailure(error, 13);
            }
        });
        this.compositeSubscription.add(subscription);
    }

    /**
     * Unfollows the user with this followingId. The result is cast to PostUnFollowResponse, and
     * errors go to the same onFailure with tag 13 as follow.
     */
    public void unFollow ( final String token, final int followingId )
    {
        // This is the same tag 13 that follow uses, so one loading indicator covers both actions.
        this.view.onLoadingStart(13);
        Subscription subscription = this.service.unFollow(token, followingId, new Service.GetCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                view.onLoadingFinish(13);
                view.onSuccessUnFollow((PostUnFollowResponse) response);
            }

            @Override
            public void onError(NetworkError error)
            {
                view.onLoadingFinish(13);
                view.onFailure(error, 13);
            }
        });
        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe ( )
    {
        // Cancels any held profile, follow or unfollow request.
        this.compositeSubscription.unsubscribe();
    }

}
