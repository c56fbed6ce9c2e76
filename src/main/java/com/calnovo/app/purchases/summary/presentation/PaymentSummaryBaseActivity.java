package com.calnovo.app.purchases.summary.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

/**
 * Base activity that lazily creates its component holder and injects PaymentSummaryActivity
 * members once a context exists.
 */
public abstract class PaymentSummaryBaseActivity extends ErrorViewActivity implements xj.c_2 {
  /**
   * Volatile so the double-checked lazy creation in lazyComponentManager publishes a fully built
   * instance to other threads.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  PaymentSummaryBaseActivity() {
    _initHiltInternal();
  }

  // Members are injected as soon as a context becomes available.
  private void _initHiltInternal() {
    // The listener runs once a context is available, before subclass code can read the injected
    // fields.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    } );
  }

  public xj.b_2 componentManager() {
    return lazyComponentManager();
  }

  protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2( this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return vj.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Guarded by the flag, so repeated context callbacks never inject twice.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentSummaryActivityComponent) generatedComponent()).injectPaymentSummaryActivity((PaymentSummaryActivity) xj.e_2.a(this));
    }
  }

  public final dagger.hilt.android.internal.managers.a_2 lazyComponentManager() {
    // The unlocked check skips synchronization once the holder exists; the second check inside the
    // lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
