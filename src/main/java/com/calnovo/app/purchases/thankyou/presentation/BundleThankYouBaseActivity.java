/*
 * Hilt base for the bundle thank-you activity. Once the activity has a context, inject() gets the
 * activity component through a component manager that is created on first use and reused
 * afterwards. It then injects the BundleThankYouActivity subclass, at most once per instance. The
 * view-model factory is Hilt's wrapper around the superclass default.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

public abstract class BundleThankYouBaseActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BundleThankYouBaseActivity() {
    _initHiltInternal();
  }

  // Members are injected as soon as a context becomes available.
  private void _initHiltInternal() {
    // Registered from the constructor, so the listener is in place before this instance receives
    // any context callback.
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
    // Both casts are checked at run time. The component must implement
    // BundleThankYouActivityComponent and this object must be a BundleThankYouActivity, or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      ((BundleThankYouActivityComponent) generatedComponent()).injectBundleThankYouActivity((BundleThankYouActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    // Unlocked fast path; the lock is taken only while no manager exists yet.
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
