/*
 * Base activity that injects the web view activity's dependencies through Hilt's activity
 * component manager, built lazily on first use. The constructor registers a context-available
 * listener, so injection runs once the activity receives its context during creation. View models
 * come from Hilt's activity factory layered over the default factory.
 */
package com.calnovo.app.profile.support.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebViewHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so the double-checked lock in componentManagerInternal publishes a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Keeps inject to a single run if the context-available callback fires more than once.
     */
    private boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    WebViewHiltActivity() {
        this.injected = false;
        // Registering in the constructor makes sure the listener is in place before the activity's
        // context becomes available.
        _initHiltInternal();
    }

    public GeneratedComponentManager<?> componentManager() {
        return componentManagerInternal();
    }

    // Lazily creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager componentManagerInternal() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once, inside the lock in componentManagerInternal.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects as soon as a context becomes available to the activity.
    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                WebViewHiltActivity.this.inject();
            }
        });
    }

    protected void inject() {
        if (!this.injected) {
            // The unchecked cast relies on the concrete activity being a WebViewActivity.
            this.injected = true;
            ((WebViewActivityInjector) generatedComponent()).injectWebViewActivity((WebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles injectable view models and passes other requests to the default
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
