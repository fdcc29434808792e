/*
 * Drives a people list screen by turning PeopleView requests into Service calls and passing each
 * result or NetworkError back to the view. Every method first tells the view that loading started.
 * It then starts the call with an anonymous Service.GetCallback and adds the returned Subscription
 * to one shared CompositeSubscription. Each callback reports the end of loading before it hands
 * over the cast response or the error. Once onUnSubscribe has run, RxJava unsubscribes any later
 * added subscription at once, so the presenter is not reused after that.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.PeopleModel;
import com.fenrario.invit.pattern.model.PeopleResponse;
import com.fenrario.invit.pattern.model.PostFollowResponse;
import com.fenrario.invit.pattern.model.PostUnFollowResponse;
import com.fenrario.invit.pattern.view.PeopleView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PeoplePresenter
{
    private final Service service;
    private PeopleView view;
    /**
     * Holds the Subscription of every request started here, so onUnSubscribe can cancel them all
     * together.
     */
    private CompositeSubscription compositeSubscription;

    public PeoplePresenter ( final Service myService, final PeopleView myView )
    {
        this.service = myService;
        this.view = myView;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void loadData ( final String token )
    {
        // Tag 11 goes unchanged to onLoadingStart, onLoadingFinish and onFailure, so the view sees
        // one number for this request from start to end.
        this.view.onLoadingStart(11);
        // The arguments are fixed: page 1, 10 per page, and empty search, orderBy and sort. The
        // last flag is true, where getPeople passes false.
        Subscription subscription = this.service.getPeople(token, 1, 10, "",
                "", "", true, new Service.GetCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        view.onLoadingFinish(11);
                        // A response that is not a PeopleResponse throws ClassCastException here,
                        // after onLoadingFinish has already run.
                        view.onSuccess((PeopleResponse) response);
                    }

                    @Override
                    public void onError(NetworkError error)
                    {
                        view.onLoadingFinish(11);
                        view.onFailure(error, 11);
                    }
                });
        this.compositeSubscription.add(subscription);
    }

    /**
     * type is both the loading tag and the branch switch. With type 1, results go to
     * onSuccessLoadPeople, and with any other value, for example 2, they go to onLoadMorePeople.
     * Every value reaches onFailure unchanged.
     */
    public void getPeople ( final int type, final String token, final int page, final int perPage,
            final String search, final String orderBy, final String sort )
    {
        this.view.onLoadingStart(type);
        Subscription subscription = this.service.getPeople(token, page, perPage, search,
                orderBy, sort, false, new Service.GetCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        view.onLoadingFinish(type);
                        if ( type == 1 )
                        {
                            view.onSuccessLoadPeople((PeopleResponse) response);
                        }
                        else
                        {
                            view.onLoadMorePeople((PeopleResponse) response);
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

    /**
     * Only model.getId() is read here. model and pos are handed back unchanged to every view
     * callback, so the view can tie each result to the same entry.
     */
    public void follow ( final String token, final PeopleModel model, final int pos )
    {
        this.view.onLoadingFollowStart(model,pos);
        Subscription subscription = this.service.follow(token, model.getId(),
                new Service.GetCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        view.onLoadingFollowFinish(model,pos);
                        view.onSuccessFollow((PostFollowResponse) response, model,pos);
                    }

                    @Override
                    public void onError(NetworkError error)
                    {
                        view.onLoadingFollowFinish(model,pos);
                        view.onFailureFollow(error, model,pos);
                    }
                });
        this.compositeSubscription.add(subscription);
    }

    public void unFollow ( final String token, final PeopleModel model, final int pos )
    {
        this.view.onLoadingFollowStart(model,pos);
        Subscription subscription = this.service.unFollow(token, model.getId(),
                new Service.GetCallback()
                {
                    @Override
                    public void onSuccess(Object response)
                    {
                        view.onLoadingFollowFinish(model,pos);
                        view.onSuccessUnFollow((PostUnFollowResponse) response, model,pos);
                    }

                    @Override
                    public void onError(NetworkError error)
                    {
                        view.onLoadingFollowFinish(model,pos);
                        // Errors reach the same onFailureFollow that follow uses; only the success
                        // callback differs between the two methods.
                        view.onFailureFollow(error, model,pos);
                    }
                });
        this.compositeSubscription.add(subscription);
    }

    //region LifeCycle of Rx

    public void onUnSubscribe ( )
    {
        // Unsubscribes every collected request. A CompositeSubscription stays unsubscribed, so a
        // request started afterward is cancelled as soon as it is added.
        this.compositeSubscription.unsubscribe();
    }

    //endregion
}
