/*
 * Fills the injected service field of a CardActivity from a Provider<Service>, and throws
 * NullPointerException for a null activity. create is a static shorthand for the constructor, and
 * each injection asks the provider again.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardActivity_MembersInjector implements MembersInjector<CardActivity> {
  private final Provider<Service> serviceProvider;

  public CardActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<CardActivity> create(Provider<Service> serviceProvider) {
    return new CardActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(CardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
