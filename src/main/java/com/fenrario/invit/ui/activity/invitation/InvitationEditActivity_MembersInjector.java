/*
 * Supplies an InvitationEditActivity with its Service field by asking the provider on every
 * injectMembers call.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationEditActivity_MembersInjector implements MembersInjector<InvitationEditActivity> {
  /**
   * Asked once per injectMembers call, so the provider decides whether activities share one
   * Service.
   */
  private final Provider<Service> serviceProvider;

  public InvitationEditActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationEditActivity> create(Provider<Service> serviceProvider) {
    return new InvitationEditActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationEditActivity instance) {
    // A null activity throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
