/*
 * Hilt base class for ArticlesActivity that creates the activity's component lazily and injects
 * the activity once. The constructor registers a listener, so injection runs when a context
 * becomes available. inject() then gets the component through componentManagerInternal, casts it
 * to ArticlesActivityComponent and calls injectArticlesActivity, while the injected flag blocks a
 * second injection.
 */
package com.calnovo.app.article.presentation.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class ArticlesActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  ArticlesActivityBase() {
    super();
    _initHiltInternal();
  }

  // Injection happens as soon as a context is attached to the activity.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  /**
   * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
   * and the lock makes racing threads create only one.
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
   * Subclasses may override this to supply a different manager. componentManagerInternal calls it
   * only once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Set before injecting and never reset, so repeated context callbacks inject only the first
   * time.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArticlesActivityComponent) generatedComponent()).injectArticlesActivity((ArticlesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wraps the superclass factory so that view models requested through this activity go through
   * Hilt's factory first.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
