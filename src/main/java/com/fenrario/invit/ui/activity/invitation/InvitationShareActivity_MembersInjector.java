/*
 * A Dagger members injector for the share activity. It holds a Provider of Service, and
 * injectMembers sets the activity's public service field from that provider. It throws
 * NullPointerException for a null activity. create is a static factory that calls the constructor.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationShareActivity_MembersInjector implements MembersInjector<InvitationShareActivity> {
    private final Provider<Service> serviceProvider;

    public InvitationShareActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<InvitationShareActivity> create(Provider<Service> serviceProvider) {
          return new InvitationShareActivity_MembersInjector(serviceProvider);
    }

    @Override
    public void injectMembers(InvitationShareActivity instance) {
        if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
        instance.service = serviceProvider.get();
    }
}
