/*
 * Fills RequestingDirectActivity's package-visible service field from a Provider. injectMembers
 * checks for null and then delegates to the static injectService, which can also be called
 * directly with any instance and provider.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestingDirectActivity_MembersInjector implements MembersInjector<RequestingDirectActivity> {
  private final Provider<Service> serviceProvider;

  public RequestingDirectActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<RequestingDirectActivity> create(Provider<Service> serviceProvider) {
    return new RequestingDirectActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(RequestingDirectActivity instance) {
    // A null instance fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectService(instance, serviceProvider);
  }

  /**
   * Calls get() on each use, so the field receives whatever the provider returns at that moment.
   */
  public static void injectService(RequestingDirectActivity instance, Provider<Service> serviceProvider) {
    instance.service = serviceProvider.get();
  }
}
