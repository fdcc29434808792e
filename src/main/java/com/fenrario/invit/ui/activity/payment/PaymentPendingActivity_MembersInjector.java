/*
 * Dagger member injection for PaymentPendingActivity. create wraps a Provider of Service. Each
 * injectMembers call takes one Service from it and writes it into the activity's public service
 * field.
 */
package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Service field on a PaymentPendingActivity.
 */
public final class PaymentPendingActivity_MembersInjector
    implements MembersInjector<PaymentPendingActivity> {
  /**
   * Queried once per injectMembers call; whether the same Service returns each time depends on the
   * provider.
   */
  private final Provider<Service> serviceProvider;

  public PaymentPendingActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentPendingActivity> create(Provider<Service> serviceProvider) {
    return new PaymentPendingActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PaymentPendingActivity instance) {
    // A null activity fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
