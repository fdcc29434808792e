/*
 * Fills MainActivity's public service field: injectMembers asks the held Provider for a Service on
 * each call and rejects a null activity.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Service> serviceProvider;

  public MainActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Service> serviceProvider) {
    return new MainActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // initView passes this field to MainPresenter, so injection has to happen before it.
    instance.service = serviceProvider.get();
  }
}
