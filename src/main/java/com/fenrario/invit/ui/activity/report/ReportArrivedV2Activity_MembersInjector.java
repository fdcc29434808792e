/*
 * Assigns a Service from its Provider to the public service field of ReportArrivedV2Activity when
 * the activity calls getDeps().inject(this). The field must stay non-private for this direct
 * assignment. create is a static factory equal to the constructor.
 */
package com.fenrario.invit.ui.activity.report;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportArrivedV2Activity_MembersInjector implements MembersInjector<ReportArrivedV2Activity> {
  private final Provider<Service> serviceProvider;

  public ReportArrivedV2Activity_MembersInjector(Provider<Service> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ReportArrivedV2Activity> create(Provider<Service> serviceProvider) {  
      return new ReportArrivedV2Activity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(ReportArrivedV2Activity instance) {  
    // A null instance fails fast with a clear message rather than at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get is called once for each injection.
    instance.service = serviceProvider.get();
  }
}
