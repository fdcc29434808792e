/*
 * Supplies PaymentMethodActivity's service field from a Provider; each injectMembers call asks the
 * provider for a fresh value and rejects a null activity with NullPointerException.
 */
package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodActivity_MembersInjector
    implements MembersInjector<PaymentMethodActivity> {
  private final Provider<Service> serviceProvider;

  public PaymentMethodActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentMethodActivity> create(Provider<Service> serviceProvider) {
    return new PaymentMethodActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PaymentMethodActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which is why service is declared public in the activity.
    instance.service = serviceProvider.get();
  }
}
