/*
 * Fills the service field of a profile edit screen from a Provider. The constructor and create
 * only store the provider, and each injectMembers call asks it for a fresh value.
 */
package com.fenrario.invit.ui.activity.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditActivity_MembersInjector
    implements MembersInjector<ProfileEditActivity> {
  private final Provider<Service> serviceProvider;

  public ProfileEditActivity_MembersInjector(Provider<Service> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(
      Provider<Service> serviceProvider) {  
      return new ProfileEditActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the field, so the field must stay visible to this class in the same
    // package.
    instance.service = serviceProvider.get();
  }

}
