/*
 * Dagger members injector that sets ProfileVisitActivity's service field from a Provider each time
 * injectMembers runs. create is a static factory with the same effect as the constructor.
 */
package com.fenrario.invit.ui.activity.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileVisitActivity_MembersInjector
    implements MembersInjector<ProfileVisitActivity> {
  private final Provider<Service> serviceProvider;

  public ProfileVisitActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileVisitActivity> create(Provider<Service> serviceProvider) {
    return new ProfileVisitActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileVisitActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances are shared depends on how the
    // Provider is scoped.
    instance.service = serviceProvider.get();
  }
}
