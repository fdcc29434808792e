/*
 * Supplies SplashScreenActivity's service field from the Provider stored when the injector is
 * made, either directly or through create. Each injectMembers call asks the Provider again, and a
 * null activity is rejected with NullPointerException before anything is assigned.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
    private final Provider<Service> serviceProvider;

    public SplashScreenActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<SplashScreenActivity> create(Provider<Service> serviceProvider) {
        return new SplashScreenActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(SplashScreenActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
