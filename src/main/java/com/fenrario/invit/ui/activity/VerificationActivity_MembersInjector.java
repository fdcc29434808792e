/*
 * Fills the injected service field of a VerificationActivity from the Provider given to the
 * constructor. The static create method is a factory for that constructor, and each injectMembers
 * call assigns a new get() result.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector
        implements MembersInjector<VerificationActivity> {
    private final Provider<Service> serviceProvider;

    public VerificationActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<VerificationActivity> create(
            Provider<Service> serviceProvider) {
        return new VerificationActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(VerificationActivity instance) {
        // A null activity is rejected with NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
