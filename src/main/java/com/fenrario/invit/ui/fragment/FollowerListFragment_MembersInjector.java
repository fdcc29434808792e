/*
 * Sets the service field of a FollowerListFragment from its Provider, fetching a fresh value on
 * each injectMembers call, so the field holds whatever the provider returns at that moment.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowerListFragment_MembersInjector implements MembersInjector<FollowerListFragment> {
  private final Provider<Service> serviceProvider;

  public FollowerListFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FollowerListFragment> create(Provider<Service> serviceProvider) {
    return new FollowerListFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FollowerListFragment instance) {
    // A null fragment is rejected with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
