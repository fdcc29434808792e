/*
 * Sets InvitationGalleryActivity's injected service field. create wraps a Provider of Service, and
 * each injectMembers call asks that provider again and assigns the result, after rejecting a null
 * instance with NullPointerException.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationGalleryActivity_MembersInjector
    implements MembersInjector<InvitationGalleryActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationGalleryActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationGalleryActivity> create(
      Provider<Service> serviceProvider) {
    return new InvitationGalleryActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationGalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
