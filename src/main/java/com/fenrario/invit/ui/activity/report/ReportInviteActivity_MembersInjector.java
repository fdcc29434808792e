/*
 * Sets the Service field of a ReportInviteActivity from a Provider, and create is a static factory
 * for it. Each call to injectMembers asks the provider again, so the provider's scope decides
 * whether the instance is shared.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportInviteActivity_MembersInjector implements MembersInjector<ReportInviteActivity> {
    private final Provider<Service> serviceProvider;

    public ReportInviteActivity_MembersInjector(Provider<Service> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<ReportInviteActivity> create(Provider<Service> serviceProvider) {
        return new ReportInviteActivity_MembersInjector(serviceProvider);
    }


    @Override
    public void injectMembers(ReportInviteActivity instance) {
        // A null activity fails at once with a message rather than later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.service = this.serviceProvider.get();
        }
    }
}
