/*
 * Fills the activity's service field from a Provider: the constructor and create only keep the
 * provider, and each injectMembers call fetches a value from it and assigns it directly. A null
 * target is refused with a NullPointerException instead of being skipped.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
    private final Provider<Service> serviceProvider;

    public ForgotPasswordActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ForgotPasswordActivity> create(Provider<Service> serviceProvider) {
        return new ForgotPasswordActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.service = this.serviceProvider.get();
        }
    }
}
