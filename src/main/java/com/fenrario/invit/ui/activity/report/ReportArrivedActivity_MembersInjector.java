/*
 * Sets the activity's public service field from a Provider, calling get() on each injectMembers
 * call. A null instance is rejected with NullPointerException before the provider is used.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivedActivity_MembersInjector
    implements MembersInjector<ReportArrivedActivity> {
  private final Provider<Service> serviceProvider;

  public ReportArrivedActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivedActivity> create(Provider<Service> serviceProvider) {
    return new ReportArrivedActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be public for this assignment from outside the activity class.
    instance.service = serviceProvider.get();
  }
}
