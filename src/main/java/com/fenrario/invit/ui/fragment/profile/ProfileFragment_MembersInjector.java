/*
 * Fills ProfileFragment's injected Service field from the provider held since construction.
 */
package com.fenrario.invit.ui.fragment.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector
    implements MembersInjector<ProfileFragment> {
  private final Provider<Service> serviceProvider;

  public ProfileFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that only wraps the constructor.
   */
  public static MembersInjector<ProfileFragment> create(Provider<Service> serviceProvider) {
    return new ProfileFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null target throws a NullPointerException; each call reads the provider again and
    // overwrites the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
