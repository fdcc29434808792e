/*
 * Sets the image activity's public service field from a Provider, calling get() again on each
 * injectMembers call. The instance must not be null; a null one throws NullPointerException before
 * the provider is asked for anything.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivedImageActivity_MembersInjector
    implements MembersInjector<ReportArrivedImageActivity> {
  private final Provider<Service> serviceProvider;

  public ReportArrivedImageActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivedImageActivity> create(
      Provider<Service> serviceProvider) {
    return new ReportArrivedImageActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivedImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The public field is written directly.
    instance.service = serviceProvider.get();
  }
}
