/*
 * Sets ReportDetailActivity's public service field from a Provider of Service each time
 * injectMembers runs.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailActivity_MembersInjector implements MembersInjector<ReportDetailActivity> {
  private final Provider<Service> serviceProvider;

  public ReportDetailActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportDetailActivity> create(Provider<Service> serviceProvider) {
    return new ReportDetailActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportDetailActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for a
    // Service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so the field takes whatever the provider returns at that
    // moment.
    instance.service = serviceProvider.get();
  }
}
