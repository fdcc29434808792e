/*
 * Dagger member injector for PaymentTransferActivity. create wraps a Provider, and injectMembers
 * asks it for a Service on each call and stores that Service in the activity. A null activity is
 * rejected with NullPointerException.
 */
package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTransferActivity_MembersInjector
    implements MembersInjector<PaymentTransferActivity> {
  private final Provider<Service> serviceProvider;

  public PaymentTransferActivity_MembersInjector(final Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentTransferActivity> create(
      final Provider<Service> serviceProvider) {
    return new PaymentTransferActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(final PaymentTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so service cannot become private without this line failing to
    // compile.
    instance.service = serviceProvider.get();
  }
}
