/*
 * Fills PicInvitationListActivity's service field from a Provider: create or the constructor
 * stores the provider, and each injectMembers call fetches a Service from it and assigns it to the
 * given activity, throwing NullPointerException when the activity is null.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicInvitationListActivity_MembersInjector
    implements MembersInjector<PicInvitationListActivity> {
  private final Provider<Service> serviceProvider;

  public PicInvitationListActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PicInvitationListActivity> create(
      Provider<Service> serviceProvider) {
    return new PicInvitationListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PicInvitationListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
