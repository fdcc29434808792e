/*
 * Fills the injected service field of ReportArrivedImageShowActivity from a Provider when the
 * activity calls getDeps().inject(this). The field is assigned directly, so it must stay
 * non-private. create is a static factory that does the same as the constructor.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivedImageShowActivity_MembersInjector implements MembersInjector<ReportArrivedImageShowActivity> {
  private final Provider<Service> serviceProvider;

  public ReportArrivedImageShowActivity_MembersInjector(Provider<Service> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivedImageShowActivity> create(Provider<Service> serviceProvider) {  
      return new ReportArrivedImageShowActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivedImageShowActivity instance) {  
    // A null instance fails fast with an explicit message instead of a bare exception at the
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for each injection.
    instance.service = serviceProvider.get();
  }
}
