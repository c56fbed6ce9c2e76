/*
 * Base for the Auth0 authentication BaseActivity that wires in its dependencies through a Dagger
 * Hilt ActivityComponentManager. The constructor registers a context-available listener instead of
 * injecting right away, because an activity being constructed has no usable context yet. When the
 * listener fires, inject() casts the component to Auth0AuthenticationActivityInjector and passes
 * this activity in. The component manager is created lazily on first use and shared by
 * generatedComponent() and componentManager().
 */
package com.calnovo.app.profile.account.loginservices.auth0.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAuth0AuthenticationActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    InjectableAuth0AuthenticationActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking means only one manager is created even if two threads ask at
            // once; the volatile field makes a manager stored by one thread visible to the others.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((Auth0AuthenticationActivityInjector) generatedComponent()).injectAuth0AuthenticationActivity(
                    UnsafeCasts.<Auth0AuthenticationActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory so that ViewModels requested by this activity can be
        // built through Hilt, with the parent's factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
