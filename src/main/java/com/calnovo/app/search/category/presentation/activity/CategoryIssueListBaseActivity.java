/*
 * Hilt base for the category issue list activity, built on AbstractIssueListActivity rather than
 * ErrorViewActivity. When a context becomes available, the listener registered by the constructor
 * calls inject(). inject() uses a lazily created, reused activity component to fill the
 * CategoryIssueListActivity subclass, once per instance. The default view-model factory is wrapped
 * by Hilt's activity factory.
 */
package com.calnovo.app.search.category.presentation.activity;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.issue.main.presentation.view.AbstractIssueListActivity;

public abstract class CategoryIssueListBaseActivity extends AbstractIssueListActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only this package can subclass it.
   */
  CategoryIssueListBaseActivity() {
    _initHiltInternal();
  }

  // Members are injected as soon as a context becomes available.
  private void _initHiltInternal() {
    // Registered during construction, so injection is tied to the first context-available
    // callback.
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
    // The superclass default is kept as the fallback inside the Hilt factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and injection below, so later calls do nothing.
      injected = true;
      ((CategoryIssueListActivityComponent) generatedComponent()).injectCategoryIssueListActivity((CategoryIssueListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Only the first thread to reach this point under the lock creates the manager; the
          // volatile field makes it visible to later unlocked reads.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
