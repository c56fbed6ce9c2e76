/*
 * Base activity, built on ErrorViewActivity, that fills its dependencies through Hilt once a
 * Context is available. The constructor registers a listener that calls inject(). inject() gets
 * the activity component through componentManagerLazy() and passes this instance to
 * ThirdPartyLibrariesActivityInjector. The component manager is built at most once under a lock,
 * and the injected flag keeps injection to one pass.
 */
package com.calnovo.app.profile.about.thirdpartylicense.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

public abstract class ThirdPartyLibrariesActivityBase extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * volatile makes a manager published inside the lock visible on the unlocked fast path.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ThirdPartyLibrariesActivityBase() {
    super();
    // The listener is registered during construction, so injection runs as soon as a Context
    // exists and subclasses never call inject() themselves.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerLazy() {
    // The outer check avoids the lock after the first creation; the inner check stops two racing
    // threads from each building a manager.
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
    // Keeps the superclass factory as the fallback for ViewModels that the Hilt factory does not
    // handle.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return componentManagerLazy();
  }

  /**
   * Hooks for overriding injection
   */
  protected void inject() {
    // The flag is set before injecting, so a repeated inject() call leaves the fields untouched.
    if (!injected) {
      injected = true;
      ((ThirdPartyLibrariesActivityInjector) generatedComponent()).injectThirdPartyLibrariesActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
