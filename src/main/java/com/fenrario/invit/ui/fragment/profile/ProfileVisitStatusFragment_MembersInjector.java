/*
 * Sets the fragment's Service field from a Provider, and onCreateView relies on this before it
 * builds the presenter. The constructor and create only store the provider. Each injectMembers
 * call asks it for a Service and rejects a null fragment.
 */
package com.fenrario.invit.ui.fragment.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileVisitStatusFragment_MembersInjector implements MembersInjector<ProfileVisitStatusFragment> {
    private final Provider<Service> serviceProvider;

    public ProfileVisitStatusFragment_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ProfileVisitStatusFragment> create(Provider<Service> serviceProvider) {
        return new ProfileVisitStatusFragment_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(ProfileVisitStatusFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.service = serviceProvider.get();
        }
    }
}
