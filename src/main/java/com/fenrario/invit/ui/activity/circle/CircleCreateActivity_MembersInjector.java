/*
 * Fills the activity's injected Service field from a Provider given at construction; create only
 * wraps the constructor, and injectMembers must run before the activity builds its presenter,
 * which receives that service.
 */
package com.fenrario.invit.ui.activity.circle;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleCreateActivity_MembersInjector
    implements MembersInjector<CircleCreateActivity> {
  private final Provider<Service> serviceProvider;

  public CircleCreateActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CircleCreateActivity> create(Provider<Service> serviceProvider) {
    return new CircleCreateActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CircleCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again on the Provider rather than reusing a stored value.
    instance.service = serviceProvider.get();
  }
}
