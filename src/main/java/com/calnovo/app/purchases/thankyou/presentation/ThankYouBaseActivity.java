/*
 * Hilt base for the thank-you activity. A listener registered in the constructor calls inject()
 * once a context is available. inject() casts the lazily built activity component to
 * ThankYouActivityComponent and injects the ThankYouActivity subclass. The injected flag limits
 * this to one run per instance. View models are created through Hilt's wrapper around the
 * superclass's default factory.
 */
package com.calnovo.app.purchases.thankyou.presentation;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

public abstract class ThankYouBaseActivity extends ErrorViewActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  ThankYouBaseActivity() {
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
    // Final, so subclasses can change how the manager is built only through
    // createComponentManager, not where the component is read from.
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback that the Hilt factory wraps.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked before the component call, so a repeated context callback returns early instead of
      // injecting twice.
      injected = true;
      ((ThankYouActivityComponent) generatedComponent()).injectThankYouActivity((ThankYouActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
