/*
 * Starts two calendar requests on a Service and reports each outcome to a CalendarView, keeping
 * every returned subscription in one CompositeSubscription. Each request first calls
 * onLoadingStart. Then exactly one callback runs, and it calls onLoadingFinish before the result
 * or failure. All three calls carry the same int, so the view can tell the two requests apart.
 * onUnSubscribe cancels all outstanding requests at once.
 */
package com.fenrario.invit.pattern.model;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.view.CalendarView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CalendarPresenter {

    private CalendarView view;
    private final Service service;
    private CompositeSubscription compositeSubscription;

    public CalendarPresenter(Service service, CalendarView view) {
        this.service = service;
        this.view = view;
        // In RxJava 1, a composite that has been unsubscribed also unsubscribes anything added to
        // it later. A request started after onUnSubscribe is therefore cancelled immediately.
        compositeSubscription = new CompositeSubscription();
    }

    public void getData(String token, String date) {

        view.onLoadingStart(12);
        Subscription subs = service.getCalendar(token, date, new Service.GetCallback() {
            @Override
            public void onSuccess(Object acceptedObject) {
                view.onLoadingFinish(12);
                // The cast assumes the service delivers a CalendarResponse; any other type throws
                // ClassCastException here.
                view.onSuccessLoadData((CalendarResponse) acceptedObject);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(12);
                view.onFailure(networkError, 12);
            }
        });
        compositeSubscription.add(subs);

    }

    public void getDataInvitation(String token, String date) {

        view.onLoadingStart(1);
        Subscription subs = service.getCalendarInvitation(token, date, new Service.GetCallback() {
            @Override
            public void onSuccess(Object acceptedObject) {
                view.onLoadingFinish(1);
                // As in getData, the result is cast without a check, so the service must hand back
                // a CalendarInvitationResponse.
                view.onSuccessLoadInvitation((CalendarInvitationResponse) acceptedObject);
            }

            @Override
            public void onError(NetworkError networkError) {
                view.onLoadingFinish(1);
                view.onFailure(networkError, 1);
            }
        });
        compositeSubscription.add(subs);

    }

    public void onUnSubscribe() {
        compositeSubscription.unsubscribe();
    }

}
