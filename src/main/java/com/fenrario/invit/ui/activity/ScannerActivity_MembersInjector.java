/*
 * Fills the injected service field of ScannerActivity from the Provider given at construction.
 * injectMembers throws NullPointerException for a null activity. Otherwise it calls Provider.get
 * on each injection, so whether the same Service is returned depends on that provider.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
    private final Provider<Service> serviceProvider;

    public ScannerActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ScannerActivity> create(Provider<Service> serviceProvider) {
        return new ScannerActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(ScannerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
