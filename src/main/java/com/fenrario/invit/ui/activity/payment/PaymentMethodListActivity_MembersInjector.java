/*
 * Copies a Service from a provider into a PaymentMethodListActivity: create wraps the provider
 * once, and each injectMembers call, made per activity, fetches a Service at that moment and
 * writes it to the activity's field.
 */
package com.fenrario.invit.ui.activity.payment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Service field on a PaymentMethodListActivity.
 */
public final class PaymentMethodListActivity_MembersInjector
    implements MembersInjector<PaymentMethodListActivity> {
  private final Provider<Service> serviceProvider;

  public PaymentMethodListActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<PaymentMethodListActivity> create(Provider<Service> serviceProvider) {
    return new PaymentMethodListActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(PaymentMethodListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether activities share one Service is up to
    // how the provider was built.
    instance.service = serviceProvider.get();
  }
}
