/*
 * Fills InvitationRequestActivity's public service field from a Provider<Service> kept in a final
 * field. create is a static factory for the same constructor, and injectMembers rejects a null
 * instance with a NullPointerException before assigning whatever serviceProvider.get() returns.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationRequestActivity_MembersInjector
    implements MembersInjector<InvitationRequestActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationRequestActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationRequestActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationRequestActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationRequestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

}
