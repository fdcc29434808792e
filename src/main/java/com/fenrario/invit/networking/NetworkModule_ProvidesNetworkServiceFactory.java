/*
 * Lets the graph build the NetworkService. get() first pulls a Retrofit from retrofitProvider and
 * then asks the module to create the service from it, so the Retrofit provider must be usable
 * before this factory is.
 */
package com.fenrario.invit.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Calls NetworkModule.providesNetworkService with the Retrofit from retrofitProvider on each get().
 */
public final class NetworkModule_ProvidesNetworkServiceFactory implements Factory<NetworkService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidesNetworkServiceFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NetworkService get() {
        // If retrofitProvider does no caching, each get() also builds a new Retrofit. A null
        // service from the module becomes a NullPointerException with the quoted message.
        return Preconditions.checkNotNull(
                module.providesNetworkService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkService> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidesNetworkServiceFactory(module, retrofitProvider);
    }
}
