/*
 * Supplies an InvitationCardActivity with its Service. injectMembers rejects a null instance and
 * otherwise assigns a value from the provider to the public service field. create is a static
 * factory that is equivalent to the constructor.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCardActivity_MembersInjector
    implements MembersInjector<InvitationCardActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationCardActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationCardActivity> create(Provider<Service> serviceProvider) {
    return new InvitationCardActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on that
    // provider.
    instance.service = serviceProvider.get();
  }
}
