package com.calnovo.app.splash.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for SplashActivity that owns its component manager and injects it once when a context
 * becomes available.
 */
public abstract class InjectableSplashActivity extends ErrorViewActivity implements xj.c_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableSplashActivity() {
    // Registering in the constructor ensures injection happens before any lifecycle callback that
    // reads injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets the fast path skip the lock once set, and the
   * second check stops two threads from each creating a manager.
   */
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public xj.b_2 componentManager() {
    return componentManagerInternal();
  }

  protected void inject() {
    // The flag keeps repeated context-available callbacks from injecting twice.
    if (!injected) {
      injected = true;
      ((SplashActivityComponent) generatedComponent()).injectSplashActivity((SplashActivity) xj.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vj.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
