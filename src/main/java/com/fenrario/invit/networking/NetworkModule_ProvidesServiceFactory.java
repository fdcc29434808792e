/*
 * Last link of the chain Retrofit, then NetworkService, then Service. get() pulls a NetworkService
 * from networkServiceProvider and wraps it through the module's providesService.
 */
package com.fenrario.invit.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls NetworkModule.providesService with the NetworkService from networkServiceProvider on each
 * get().
 */
public final class NetworkModule_ProvidesServiceFactory implements Factory<Service> {
    private final NetworkModule module;

    private final Provider<NetworkService> networkServiceProvider;

    public NetworkModule_ProvidesServiceFactory(
            NetworkModule module, Provider<NetworkService> networkServiceProvider) {
        // Checked only when assertions are on, so in a normal run a null argument surfaces at the
        // first get().
        assert module != null;
        this.module = module;
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    @Override
    public Service get() {
        // A null Service from the module becomes a NullPointerException carrying the message text
        // instead of reaching a screen.
        return Preconditions.checkNotNull(
                module.providesService(networkServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Service> create(
            NetworkModule module, Provider<NetworkService> networkServiceProvider) {
        return new NetworkModule_ProvidesServiceFactory(module, networkServiceProvider);
    }
}
