/*
 * Base activity that fills its dependencies through Hilt once the activity has a Context. The
 * constructor registers a listener that calls inject(). inject() then gets the activity component
 * through componentManagerLazy() and hands this instance to OnboardingActivityInjector. The
 * component manager is shared state that is built at most once under a lock. The injected flag
 * keeps injection to a single pass, and the default ViewModel factory is routed through the same
 * component.
 */
package com.calnovo.app.onboarding.presentation.view.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class OnboardingActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile makes a manager published inside the lock visible to threads that read it on the
   * unlocked fast path in componentManagerLazy.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  OnboardingActivityBase() {
    super();
    // The listener is registered here, so field injection happens as soon as a Context is
    // available and subclasses never have to call inject() themselves.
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
    return componentManagerLazy().generatedComponent();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManagerLazy() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from each building a manager.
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
    // The superclass factory is passed along as the fallback for ViewModels that the Hilt factory
    // does not handle.
    return DefaultViewModelFactories.getActivityFactory(
          this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public GeneratedComponentManager<Object> componentManager() {
    return componentManagerLazy();
  }

  /**
   * Hooks for overriding injection
   */
  protected void inject() {
    // The flag is set before the component call, so a repeated or re-entrant inject() does nothing
    // and fields are written only once.
    if (!injected) {
      injected = true;
      ((OnboardingActivityInjector) generatedComponent()).injectOnboardingActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
