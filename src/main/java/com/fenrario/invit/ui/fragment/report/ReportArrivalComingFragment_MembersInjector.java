/*
 * Fills the fragment's service field from a Provider. create wraps the provider in a new injector,
 * and injectMembers rejects a null instance with NullPointerException before assigning the value.
 */
package com.fenrario.invit.ui.fragment.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivalComingFragment_MembersInjector implements MembersInjector<ReportArrivalComingFragment> {
  private final Provider<Service> serviceProvider;

  public ReportArrivalComingFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivalComingFragment> create(Provider<Service> serviceProvider) {
      return new ReportArrivalComingFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivalComingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether the same Service comes back depends on the provider.
    instance.service = serviceProvider.get();
  }
}
