/*
 * Fills the activity's injected Service field: create wraps a Provider, and injectMembers takes a
 * Service from it for each activity passed in.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationRequestListActivity_MembersInjector
    implements MembersInjector<InvitationRequestListActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationRequestListActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationRequestListActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationRequestListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationRequestListActivity instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() call is made on each injection, so each activity receives whatever the provider
    // returns at that moment.
    instance.service = serviceProvider.get();
  }
}
