/*
 * Fills QRCodeActivity's public service field from a Provider each time injectMembers runs.
 * provider.get() is called per injection, so scoping is left to the provider.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {
  private final Provider<Service> serviceProvider;

  public QRCodeActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<QRCodeActivity> create(Provider<Service> serviceProvider) {
    return new QRCodeActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {
    // A null instance fails at once with NullPointerException instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
