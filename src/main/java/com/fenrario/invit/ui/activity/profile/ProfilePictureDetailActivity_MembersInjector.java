/*
 * Sets the service field of a ProfilePictureDetailActivity from the Service provider it holds.
 * create and the constructor only wrap the provider; each injectMembers call takes a fresh get()
 * result and throws NullPointerException for a null activity.
 */
package com.fenrario.invit.ui.activity.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureDetailActivity_MembersInjector implements MembersInjector<ProfilePictureDetailActivity> {
  private final Provider<Service> serviceProvider;

  public ProfilePictureDetailActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfilePictureDetailActivity> create(Provider<Service> serviceProvider) {
    return new ProfilePictureDetailActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfilePictureDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so service in the activity must be visible from this package.
    instance.service = serviceProvider.get();
  }
}
