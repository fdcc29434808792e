/*
 * Puts a Service from the given provider into the fragment's public service field, reading the
 * provider again on each injectMembers call and throwing on a null fragment; the fragment must be
 * injected before it builds its presenter.
 */
package com.fenrario.invit.ui.fragment.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportInvitePeopleFragment_MembersInjector
    implements MembersInjector<ReportInvitePeopleFragment> {
  private final Provider<Service> serviceProvider;

  public ReportInvitePeopleFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportInvitePeopleFragment> create(
      Provider<Service> serviceProvider) {
    return new ReportInvitePeopleFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportInvitePeopleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
