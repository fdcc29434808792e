/*
 * Lets the graph obtain a Retrofit from a given NetworkModule. Each get() builds a fresh client
 * and Retrofit, so any reuse has to come from whatever holds this factory.
 */
package com.fenrario.invit.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Calls NetworkModule.provideCall on each get().
 */
public final class NetworkModule_ProvideCallFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    public NetworkModule_ProvideCallFactory(NetworkModule module) {
        // These asserts run only with assertions enabled; otherwise a null module is stored and
        // fails later at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return Preconditions.checkNotNull(
                module.provideCall(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule module) {
        return new NetworkModule_ProvideCallFactory(module);
    }
}
