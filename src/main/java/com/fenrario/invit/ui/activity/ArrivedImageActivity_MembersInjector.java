/*
 * Fills ArrivedImageActivity's public service field from a Provider; the getDeps().inject call in
 * that activity's onCreate depends on it.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArrivedImageActivity_MembersInjector
    implements MembersInjector<ArrivedImageActivity> {
  private final Provider<Service> serviceProvider;

  public ArrivedImageActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ArrivedImageActivity> create(Provider<Service> serviceProvider) {
    return new ArrivedImageActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ArrivedImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
