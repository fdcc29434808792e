/*
 * Sets the timeline fragment's service field from a Service provider, and is used when the
 * fragment calls inject on the app's dependency graph.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<Service> serviceProvider;

  public TimelineFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<TimelineFragment> create(Provider<Service> serviceProvider) {
    return new TimelineFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service must be set here before initView runs, because the presenter is built from it.
    instance.service = serviceProvider.get();
  }
}
