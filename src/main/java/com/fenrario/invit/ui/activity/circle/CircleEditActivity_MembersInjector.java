/*
 * Fills the injected service field of a CircleEditActivity from a Provider<Service>, and throws
 * NullPointerException when handed a null activity. create is a static shorthand for the
 * constructor.
 */
package com.fenrario.invit.ui.activity.circle;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleEditActivity_MembersInjector implements MembersInjector<CircleEditActivity> {
  private final Provider<Service> serviceProvider;

  public CircleEditActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CircleEditActivity> create(Provider<Service> serviceProvider) {
    return new CircleEditActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CircleEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.service = serviceProvider.get();
  }
}
