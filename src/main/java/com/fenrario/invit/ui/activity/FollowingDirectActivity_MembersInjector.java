/*
 * Supplies FollowingDirectActivity's injected Service. injectMembers throws a NullPointerException
 * for a null activity before assigning the service from the stored Provider. The static
 * injectService assigns the same field with no null check and takes its Provider as an argument
 * instead of the stored one.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingDirectActivity_MembersInjector implements MembersInjector<FollowingDirectActivity>
{
    // @formatter:off
    private final Provider<Service> serviceProvider;

    public FollowingDirectActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<FollowingDirectActivity> create(Provider<Service> serviceProvider) {
        return new FollowingDirectActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(FollowingDirectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }

    // @formatter:on
    public static void injectService(FollowingDirectActivity instance, Provider<Service> serviceProvider) {
        instance.service = serviceProvider.get();
    }
}
