/*
 * Fills the not-coming fragment's service field from a Provider. create builds an injector around
 * the provider, and injectMembers throws NullPointerException for a null instance before assigning
 * provider.get().
 */
package com.fenrario.invit.ui.fragment.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivalNotComingFragment_MembersInjector implements MembersInjector<ReportArrivalNotComingFragment> {
  private final Provider<Service> serviceProvider;

  public ReportArrivalNotComingFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivalNotComingFragment> create(Provider<Service> serviceProvider) {
      return new ReportArrivalNotComingFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivalNotComingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection; whether the same Service comes back depends on the provider.
    instance.service = serviceProvider.get();
  }
}
