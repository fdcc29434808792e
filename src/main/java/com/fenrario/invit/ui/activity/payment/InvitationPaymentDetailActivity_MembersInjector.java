/*
 * Dagger member injection for InvitationPaymentDetailActivity. create wraps a Provider of Service.
 * Each injectMembers call takes one Service from that provider and writes it into the activity's
 * public service field.
 */
package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Service field on a InvitationPaymentDetailActivity.
 */
public final class InvitationPaymentDetailActivity_MembersInjector
    implements MembersInjector<InvitationPaymentDetailActivity> {
  /**
   * Queried once per injectMembers call; whether the same Service comes back each time depends on
   * the provider passed in.
   */
  private final Provider<Service> serviceProvider;

  public InvitationPaymentDetailActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationPaymentDetailActivity> create(Provider<Service> serviceProvider) {
    return new InvitationPaymentDetailActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationPaymentDetailActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
