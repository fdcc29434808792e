/*
 * Supplies the Service dependency to an InvitationDetailActivity. create or the constructor keeps
 * a Provider, and each injectMembers call asks it for an instance and assigns it to the activity's
 * service field.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationDetailActivity_MembersInjector implements MembersInjector<InvitationDetailActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationDetailActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationDetailActivity> create(Provider<Service> serviceProvider) {
    return new InvitationDetailActivity_MembersInjector(serviceProvider);}

  @Override
  public void injectMembers(InvitationDetailActivity instance) {
    // A null activity fails at once with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
