/*
 * Builds the app's root Dagger component on first use and uses it to inject CalnovoApplication
 * once, before the rest of onCreate runs; componentManager and generatedComponent both go through
 * the single ApplicationComponentManager field.
 */
package com.calnovo.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Base application that builds the singleton component lazily and injects the application once.
 */
public abstract class InjectableApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private boolean injected = false;
    /**
     * Builds DaggerAppComponent with this application as its context; the manager calls the
     * supplier on first request.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(InjectableApplication.this))
                    .build();
        }
    });

    public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
        return applicationComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return applicationComponentManager().generatedComponent();
    }

    protected void hiltInternalInject() {
        // Makes a repeated call a no-op, so injection happens at most once.
        if (!injected) {
            // The cast throws ClassCastException if this instance is not a CalnovoApplication.
            injected = true;
            ((ApplicationInjector) generatedComponent()).injectCalnovoApplication((CalnovoApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so fields are set before anything that follows it.
        hiltInternalInject();
        super.onCreate();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return componentManager;
    }

}
