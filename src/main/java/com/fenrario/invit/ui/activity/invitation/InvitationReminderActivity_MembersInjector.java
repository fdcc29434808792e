/*
 * Supplies the Service dependency to an InvitationReminderActivity. create wraps a Provider, and
 * injectMembers copies one provided Service into the activity's public service field. This has to
 * run before the activity reads service.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationReminderActivity_MembersInjector
    implements MembersInjector<InvitationReminderActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationReminderActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationReminderActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationReminderActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationReminderActivity instance) {
    // Rejects a null activity up front with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on the provider once per injection; whether instances are shared depends on that
    // provider.
    instance.service = serviceProvider.get();
  }
}
