/*
 * Adds Hilt wiring to the payment summary activity. The constructor registers a context-available
 * listener that calls inject(), and inject() uses the activity component to fill the subclass's
 * fields once per instance. The component manager behind generatedComponent() is built on first
 * use and then reused. The default view-model factory is wrapped so Hilt can supply view models.
 */
package com.calnovo.app.purchases.summary.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

public abstract class PaymentSummaryBaseActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  PaymentSummaryBaseActivity() {
    _initHiltInternal();
  }

  // Members are injected as soon as a context becomes available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    } );
  }

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return lazyComponentManager();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager( this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second context callback on the same instance skips
      // injection.
      injected = true;
      ((PaymentSummaryActivityComponent) generatedComponent()).injectPaymentSummaryActivity((PaymentSummaryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check runs under the lock. If two threads both pass the unlocked check, only
        // the first creates a manager, and the volatile field lets later unlocked reads see it.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
