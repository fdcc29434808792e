/*
 * Supplies FollowingActivity's injected Service. injectMembers rejects a null activity with a
 * NullPointerException, then assigns the service field from the Provider the injector was built
 * with. create and the constructor are two ways to make the same injector.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingActivity_MembersInjector implements MembersInjector<FollowingActivity>
{
    // @formatter:off
    private final Provider<Service> serviceProvider;

    public FollowingActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<FollowingActivity> create(Provider<Service> serviceProvider) {
        return new FollowingActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(FollowingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
    // @formatter:on
}
