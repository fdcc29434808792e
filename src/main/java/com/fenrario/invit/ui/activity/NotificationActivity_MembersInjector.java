/*
 * Fills NotificationActivity's service field from a Provider: create or the constructor stores the
 * provider, and each injectMembers call fetches a Service from it and writes it to the given
 * activity, throwing NullPointerException when the activity is null.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  private final Provider<Service> serviceProvider;

  public NotificationActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<Service> serviceProvider) {
    return new NotificationActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
