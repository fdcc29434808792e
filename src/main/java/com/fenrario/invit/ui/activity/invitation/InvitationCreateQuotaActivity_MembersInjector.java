/*
 * Fills the public service field of an InvitationCreateQuotaActivity from a Provider. The activity
 * needs that field before initView builds its presenter, so injectMembers has to run first in
 * onCreate. create is a factory that simply wraps the given provider.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected Service field on a InvitationCreateQuotaActivity.
 */
public final class InvitationCreateQuotaActivity_MembersInjector
    implements MembersInjector<InvitationCreateQuotaActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationCreateQuotaActivity_MembersInjector(Provider<Service> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<InvitationCreateQuotaActivity> create(Provider<Service> serviceProvider) {
    return new InvitationCreateQuotaActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationCreateQuotaActivity instance) {
    // A null instance fails here at once instead of later, when service would be read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether the same Service comes back depends on
    // the provider's scope.
    instance.service = serviceProvider.get();
  }
}
