/*
 * Injects dependencies into TocListActivity through Hilt and hands out Hilt's view model factory
 * for it. The constructor registers a context-available listener, so inject() runs once the
 * activity gets its context. inject() takes the component from componentManagerInternal(), which
 * builds one ActivityComponentManager under a lock on first use. It casts that component to
 * TocListActivityInjector and injects the subclass instance. The injected flag stops a second call
 * from injecting again.
 */
package com.calnovo.app.issue.toc.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TocListActivityBase extends ErrorViewActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a fully built manager
   * once another thread has set it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before injecting, so a repeated inject() call does nothing.
   */
  private boolean injected = false;

  TocListActivityBase() {
    super();
    _initHiltInternal();
  }

  /**
   * Injects the dependencies as soon as a context is available.
   */
  private void _initHiltInternal() {
    // The listener runs when the activity's context becomes available, because the constructor
    // runs before any context exists to build the component from.
    addOnContextAvailableListener(new OnContextAvailableListener() {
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

  @Override
  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the common path skips the lock, and the second check inside the lock
   * stops two threads that both saw null from building two managers.
   */
  public final ActivityComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses that override this should call it, because the one-time guard and the injector cast
   * both live here.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TocListActivityInjector) generatedComponent()).injectTocListActivity(UnsafeCasts.<TocListActivity>unsafeCast(this));
    }
  }

  /**
   * Wraps the superclass factory, so view models known to the Hilt component come from it and all
   * others fall back to the default factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
