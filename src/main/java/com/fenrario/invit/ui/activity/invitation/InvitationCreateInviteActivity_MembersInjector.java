/*
 * Supplies the activity's Service dependency. The constructor or create stores a Provider, and
 * injectMembers writes one value from it into the public service field. A null target is rejected
 * with NullPointerException.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCreateInviteActivity_MembersInjector
    implements MembersInjector<InvitationCreateInviteActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationCreateInviteActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationCreateInviteActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationCreateInviteActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationCreateInviteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether activities share an instance depends on the
    // provider's scoping.
    instance.service = serviceProvider.get();
  }
}
