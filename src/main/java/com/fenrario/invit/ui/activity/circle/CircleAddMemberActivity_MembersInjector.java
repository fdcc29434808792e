/*
 * Sets the `service` field of a CircleAddMemberActivity from a Dagger provider. Rejects a null
 * instance with a NullPointerException.
 */
package com.fenrario.invit.ui.activity.circle;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleAddMemberActivity_MembersInjector
    implements MembersInjector<CircleAddMemberActivity> {
  private final Provider<Service> serviceProvider;

  public CircleAddMemberActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CircleAddMemberActivity> create(
      Provider<Service> serviceProvider) {
    return new CircleAddMemberActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CircleAddMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // `get()` runs on each injection, so the provider's scope decides whether activities share one
    // Service.
    instance.service = serviceProvider.get();
  }

}
