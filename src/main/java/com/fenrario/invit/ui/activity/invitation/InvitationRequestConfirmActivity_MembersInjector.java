/*
 * Fills InvitationRequestConfirmActivity's public service field from a Provider<Service> kept in a
 * final field. create is a static factory wrapping the constructor, and injectMembers throws
 * NullPointerException for a null instance, otherwise assigning whatever serviceProvider.get()
 * returns.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationRequestConfirmActivity_MembersInjector
    implements MembersInjector<InvitationRequestConfirmActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationRequestConfirmActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationRequestConfirmActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationRequestConfirmActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationRequestConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }

}
