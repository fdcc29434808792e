/*
 * Sets the service field of a ProfileEditFieldActivity from the Service provider it holds. create
 * and the constructor only wrap that provider; injectMembers calls get() on each use and throws
 * NullPointerException for a null activity.
 */
package com.fenrario.invit.ui.activity.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditFieldActivity_MembersInjector implements MembersInjector<ProfileEditFieldActivity> {
  private final Provider<Service> serviceProvider;

  public ProfileEditFieldActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileEditFieldActivity> create(Provider<Service> serviceProvider) {
    return new ProfileEditFieldActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileEditFieldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so service in the activity must be visible from this package.
    instance.service = serviceProvider.get();
  }
}
