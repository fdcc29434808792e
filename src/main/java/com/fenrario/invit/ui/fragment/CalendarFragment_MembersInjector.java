/*
 * Fills CalendarFragment's public service field from the given Provider, calling get on each
 * injectMembers call, and throws NullPointerException when given a null fragment instead of
 * assigning anything.
 */
package com.fenrario.invit.ui.fragment;

import com.fenrario.invit.networking.Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {

	private final Provider<Service> serviceProvider;

	public CalendarFragment_MembersInjector(Provider<Service> serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public static MembersInjector<CalendarFragment> create(Provider<Service> serviceProvider) {
		return new CalendarFragment_MembersInjector(serviceProvider);
	}

	@Override
	public void injectMembers(CalendarFragment instance) {
		if (instance == null) {
		throw new NullPointerException("Cannot inject members into a null reference");
	}
		instance.service = serviceProvider.get();

	}
}
