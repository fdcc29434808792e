/*
 * Fills a PeopleFragment's service field from a Service provider, taking a value from the provider
 * on every injectMembers call; create is a factory equivalent to the constructor.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleFragment_MembersInjector implements MembersInjector<PeopleFragment> {
  private final Provider<Service> serviceProvider;

  public PeopleFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PeopleFragment> create(Provider<Service> serviceProvider) {
    return new PeopleFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PeopleFragment instance) {
    // A null instance is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
