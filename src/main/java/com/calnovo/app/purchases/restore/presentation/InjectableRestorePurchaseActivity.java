/*
 * Base activity that injects RestorePurchaseActivity's fields once a context becomes available. A
 * constructor-registered listener calls inject. inject casts the component from a lazily built
 * ActivityComponentManager to RestorePurchaseActivityComponent and passes it the concrete
 * activity. The default ViewModel factory is wrapped by Hilt's activity factory, with the
 * superclass factory as its delegate.
 */
package com.calnovo.app.purchases.restore.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableRestorePurchaseActivity extends ErrorViewActivity implements
    GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only subclasses in this package can call this constructor; fields stay unset until the
   * context-available listener fires.
   */
  InjectableRestorePurchaseActivity() {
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
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    // Protected so a subclass can supply a different manager; componentManager calls it at most
    // once per instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RestorePurchaseActivityComponent) generatedComponent()).injectRestorePurchaseActivity(UnsafeCasts.<RestorePurchaseActivity>unsafeCast(this));
    }
  }
}
