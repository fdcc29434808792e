/*
 * Supplies LoginActivity's service field from a Provider: the constructor and create only keep the
 * provider, and each injectMembers call fetches a value from it and assigns it directly. A null
 * activity is rejected with a NullPointerException instead of being ignored.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<Service> serviceProvider;

    public LoginActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<Service> serviceProvider) {
        return new LoginActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.service = this.serviceProvider.get();
        }
    }
}
