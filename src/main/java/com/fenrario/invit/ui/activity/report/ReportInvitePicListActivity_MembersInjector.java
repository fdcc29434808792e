/*
 * Supplies the activity's Service: create wraps a Provider, and injectMembers fills the activity's
 * public service field from it, throwing NullPointerException for a null activity.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportInvitePicListActivity_MembersInjector implements MembersInjector<ReportInvitePicListActivity> {
  private final Provider<Service> serviceProvider;

  public ReportInvitePicListActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportInvitePicListActivity> create(Provider<Service> serviceProvider) {
    return new ReportInvitePicListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportInvitePicListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is taken from the provider on each call; whether it is a new instance depends on the
    // provider.
    instance.service = serviceProvider.get();
  }
}
