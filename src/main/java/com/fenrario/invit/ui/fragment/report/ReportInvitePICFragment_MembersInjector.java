/*
 * Sets the fragment's service field from a Provider when asked to inject an instance, and rejects
 * a null instance with NullPointerException. The Provider is given once at construction or through
 * create.
 */
package com.fenrario.invit.ui.fragment.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportInvitePICFragment_MembersInjector implements MembersInjector<ReportInvitePICFragment> {
  private final Provider<Service> serviceProvider;

  public ReportInvitePICFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportInvitePICFragment> create(Provider<Service> serviceProvider) {
    return new ReportInvitePICFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportInvitePICFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get call is made on every injection, so the provider decides whether instances are
    // shared.
    instance.service = serviceProvider.get();
  }
}
