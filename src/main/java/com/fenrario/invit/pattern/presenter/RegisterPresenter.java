/*
 * Runs the registration request for the view. postRegister puts the view into its loading state,
 * passes the seven form fields to Service.postRegister, and keeps the returned Subscription in a
 * CompositeSubscription. The callback ends the loading state and then hands over either a
 * RegisterModel or a NetworkError. onUnSubscribe cancels every request still held.
 */
package com.fenrario.invit.pattern.presenter;

import com.fenrario.invit.networking.NetworkError;
import com.fenrario.invit.networking.Service;
import com.fenrario.invit.pattern.model.RegisterModel;
import com.fenrario.invit.pattern.view.RegisterView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter {

    private final Service service;
    /**
     * Created once in the constructor and never replaced, so after onUnSubscribe RxJava cancels
     * any later subscription the moment it is added.
     */
    private CompositeSubscription compositeSubscription;
    private RegisterView view;


    public RegisterPresenter(Service service, RegisterView view) {
        this.service = service;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    public void postRegister(String name, String username, String email, String password, String phone, String address, String gender) {
        this.view.onLoadingStart();

        Subscription subscription = this.service.postRegister(name, username, email, password, phone, address, gender, new Service.GetCallback() {

            @Override
            public void onSuccess(Object obj) {
                RegisterPresenter.this.view.onLoadingFinish();

                // The Service must deliver a RegisterModel here, or the cast throws
                // ClassCastException.
                RegisterPresenter.this.view.onSuccess((RegisterModel) obj);
            }

            @Override
            public void onError(NetworkError networkError) {
                RegisterPresenter.this.view.onLoadingFinish();

                RegisterPresenter.this.view.onFailure(networkError);
            }
        });

        this.compositeSubscription.add(subscription);
    }

    public void onUnSubscribe() {
        this.compositeSubscription.unsubscribe();
    }
}
