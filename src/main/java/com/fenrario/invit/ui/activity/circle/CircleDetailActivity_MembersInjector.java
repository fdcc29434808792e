/*
 * Fills CircleDetailActivity's public service field from the Provider given at construction;
 * create is a static factory around the same constructor.
 */
package com.fenrario.invit.ui.activity.circle;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailActivity_MembersInjector
    implements MembersInjector<CircleDetailActivity> {
  private final Provider<Service> serviceProvider;

  public CircleDetailActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CircleDetailActivity> create(Provider<Service> serviceProvider) {
    return new CircleDetailActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CircleDetailActivity instance) {
    // A null instance fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether instances are shared depends on the provider's
    // binding.
    instance.service = serviceProvider.get();
  }
}
