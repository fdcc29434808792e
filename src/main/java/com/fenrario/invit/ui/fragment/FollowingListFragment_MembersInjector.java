/*
 * Sets the service field of a FollowingListFragment from its Provider, fetching a new value on
 * each injectMembers call, so initView can pass that service to the presenter.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowingListFragment_MembersInjector
    implements MembersInjector<FollowingListFragment> {
  private final Provider<Service> serviceProvider;

  public FollowingListFragment_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FollowingListFragment> create(Provider<Service> serviceProvider) {
    return new FollowingListFragment_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(FollowingListFragment instance) {
    // A null fragment is rejected with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
  }
}
