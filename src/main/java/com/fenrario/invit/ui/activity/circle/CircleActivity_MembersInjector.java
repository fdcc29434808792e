/*
 * Sets the service field of a CircleActivity from the Provider given to the constructor, with
 * create as a static factory for it. Each injectMembers call assigns a new get() result, and a
 * null activity is rejected with NullPointerException before any assignment.
 */
package com.fenrario.invit.ui.activity.circle;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleActivity_MembersInjector
        implements MembersInjector<CircleActivity> {
    private final Provider<Service> serviceProvider;

    public CircleActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<CircleActivity> create(
            Provider<Service> serviceProvider) {
        return new CircleActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(CircleActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}
