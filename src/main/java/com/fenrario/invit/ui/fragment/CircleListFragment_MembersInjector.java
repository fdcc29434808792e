/*
 * Sets the fragment's service field from the given provider, asking the provider each time
 * injectMembers runs.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleListFragment_MembersInjector implements MembersInjector<CircleListFragment> {
  private final Provider<Service> serviceProvider;

  public CircleListFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CircleListFragment> create(Provider<Service> serviceProvider) {
    return new CircleListFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CircleListFragment instance) {
    // A null target is rejected at once instead of failing when service is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
