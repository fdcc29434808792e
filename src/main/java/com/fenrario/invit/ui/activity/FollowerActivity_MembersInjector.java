/*
 * Fills FollowerActivity's public service field from a Provider when getDeps().inject runs in
 * onCreate. Passing a null activity throws a NullPointerException.
 */
package com.fenrario.invit.ui.activity;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerActivity_MembersInjector implements MembersInjector<FollowerActivity> {
  private final Provider<Service> serviceProvider;

  public FollowerActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FollowerActivity> create(Provider<Service> serviceProvider) {
    return new FollowerActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FollowerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
