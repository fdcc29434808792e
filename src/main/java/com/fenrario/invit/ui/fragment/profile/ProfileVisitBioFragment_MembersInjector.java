package com.fenrario.invit.ui.fragment.profile;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileVisitBioFragment_MembersInjector implements
    MembersInjector<ProfileVisitBioFragment> {
  private final Provider<Service> serviceProvider;

  public ProfileVisitBioFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ProfileVisitBioFragment> create(Provider<Service> serviceProvider) {
    return new ProfileVisitBioFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ProfileVisitBioFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
