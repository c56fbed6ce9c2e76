package com.calnovo.app.library.presentation.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.ErrorViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link PublicationLibraryItemsActivity} once its context is available. */
public abstract class PublicationLibraryItemsBaseActivity extends ErrorViewActivity
  implements GeneratedComponentManagerHolder {
  // Generated Component holder of type @DefineComponent. For subclasses to access it via #componentManager.
  private volatile ActivityComponentManager componentManager;
  // Used to ensure synchronized creation of #componentManager.
  private final Object componentManagerLock = new Object();
  // Used to ensure injection only happens once.
  private boolean injected = false;

  /**
   * Creates a callback that injects {@code this} (raw type of PublicationLibraryItemsActivity) when the Context is
   * available.
   */
  PublicationLibraryItemsBaseActivity() {
    super();
    // Registered in the constructor so injection runs before onCreate, once the context-aware hook
    // fires and before any injected field is read.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  @SuppressWarnings("unchecked")
  @Override
  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }

  /**
   * Overridable so subclasses can supply a different manager; called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override()
  // This method has to be named generatedComponent since it overrides the one from GeneratedComponentManager<Object>.
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models resolve; without the override they cannot be
    // created through this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects {@code this}.
   */
  protected void inject() {
    // The context-available callback can fire again on recreation paths; the flag keeps fields
    // from being overwritten with new instances.
    if (!injected) {
      injected = true;
      ((PublicationLibraryItemsActivityInjector) this.generatedComponent())
      .injectPublicationLibraryItemsActivity(
        (PublicationLibraryItemsActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked locking: the volatile field lets readers skip the lock once set, and the
    // second check stops two threads building two managers.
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
