/*
 * Fills RegisterActivity's public service field from a Provider each time injectMembers runs.
 * get() is called on every injection, so the provider decides whether instances are shared.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Service> serviceProvider;

  public RegisterActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<Service> serviceProvider) {
    return new RegisterActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null instance fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
