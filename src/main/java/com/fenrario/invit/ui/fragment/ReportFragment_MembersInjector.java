/*
 * Sets the fragment's service field from a Service provider, and is used when the fragment calls
 * inject on the app's dependency graph.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFragment_MembersInjector implements MembersInjector<ReportFragment> {
  private final Provider<Service> serviceProvider;

  public ReportFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportFragment> create(Provider<Service> serviceProvider) {
    return new ReportFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportFragment instance) {
    // A null fragment is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs provider.get() once per injection, so each injected fragment gets whatever the provider
    // returns at that moment.
    instance.service = serviceProvider.get();
  }
}
