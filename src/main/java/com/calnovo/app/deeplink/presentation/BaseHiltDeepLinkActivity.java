/*
 * The constructor registers a context listener that injects the activity through its generated
 * component. That component comes from an ActivityComponentManager created lazily, and Hilt wraps
 * the default view model factory.
 */
package com.calnovo.app.deeplink.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DeepLinkActivity that owns its activity component and injects fields once a context exists.
 */
public abstract class BaseHiltDeepLinkActivity extends ErrorViewActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built under the lock is fully visible to threads that later read it
   * without locking.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so outside code that locks on the activity cannot block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  BaseHiltDeepLinkActivity() {
    // Registering in the constructor makes injection run before onCreate code reads injected
    // fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on first use, so the component is created whenever injection or another
    // caller first asks for it.
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    // Returns the same manager that generatedComponent uses, so both see one component.
    return lazyComponentManager();
  }

  /**
   * Overridable so a subclass can supply a different manager; called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Creates the component manager once, using double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory decides which view models it serves, and falls back to the superclass
      // factory for the rest.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag makes repeated calls harmless; it is set before injecting, so a failing injection is
   * not retried.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeepLinkActivityComponent) generatedComponent()).injectDeepLinkActivity(UnsafeCasts.<DeepLinkActivity>unsafeCast(this));
    }
  }

}
