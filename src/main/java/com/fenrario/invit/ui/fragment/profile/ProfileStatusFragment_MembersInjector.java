/*
 * Fills the injected service field of a ProfileStatusFragment from a Provider, as a Dagger
 * MembersInjector; create is a static factory for the same constructor.
 */
package com.fenrario.invit.ui.fragment.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileStatusFragment_MembersInjector implements
    MembersInjector<ProfileStatusFragment> {
  private final Provider<Service> serviceProvider;

  public ProfileStatusFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileStatusFragment> create(Provider<Service> serviceProvider) {
    return new ProfileStatusFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileStatusFragment instance) {
    // A null target fails at once rather than silently skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on every injection, so the provider decides whether instances are
    // shared.
    instance.service = serviceProvider.get();
  }
}
