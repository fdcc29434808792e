/*
 * Fills InvitationCommentActivity's service field from a Provider. Each injectMembers call fetches
 * a Service from the provider and rejects a null activity with NullPointerException.
 */
package com.fenrario.invit.ui.activity.invitation;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCommentActivity_MembersInjector implements MembersInjector<InvitationCommentActivity> {
  private final Provider<Service> serviceProvider;

  public InvitationCommentActivity_MembersInjector(Provider<Service> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<InvitationCommentActivity> create(Provider<Service> serviceProvider) {  
    return new InvitationCommentActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(InvitationCommentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, which is why the activity declares service public.
    instance.service = serviceProvider.get();
  }
}
