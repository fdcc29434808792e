package com.fenrario.invit;

import android.support.v7.app.AppCompatActivity;

import com.fenrario.invit.deps.DaggerDeps;
import com.fenrario.invit.deps.Deps;
import com.fenrario.invit.networking.NetworkModule;

/**
 * Base of the app's activities. It holds the one Deps of the process, built on first use, so
 * every screen shares one Retrofit, NetworkService and Service. A Deps is built anew only when
 * the API base URL setting has changed since (as between test runs in one JVM).
 */
public class BaseApp extends AppCompatActivity {

    private static Deps deps;
    private static String depsBaseUrl;

    public Deps getDeps() {
        synchronized (BaseApp.class) {
            String baseUrl = NetworkModule.getBaseUrl();
            if (deps == null || !baseUrl.equals(depsBaseUrl)) {
                deps = DaggerDeps.builder().networkModule(new NetworkModule(baseUrl)).build();
                depsBaseUrl = baseUrl;
            }
            return deps;
        }
    }
}
