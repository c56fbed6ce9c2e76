/*
 * Connects Dagger Hilt injection to RecommendedIssuesListActivity, built on
 * AbstractIssueListActivity. The constructor adds a context-available listener that calls inject.
 * inject resolves the activity component lazily through componentManager, casts it to
 * RecommendedIssuesListActivityComponent and fills the subclass's fields only once. The default
 * view model factory is wrapped so Hilt can provide view models.
 */
package com.calnovo.app.issue.recommendation.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.issue.main.presentation.view.AbstractIssueListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link RecommendedIssuesListActivity} once a context is available.
 */
public abstract class RecommendedIssuesListBaseActivity extends AbstractIssueListActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  RecommendedIssuesListBaseActivity() {
    // Registering here ensures injection happens as soon as a context is available, before
    // subclass code touches the injected fields.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets calls skip the lock once the manager exists,
    // and the recheck prevents two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag ensures injection happens at most once per instance, even on repeated inject calls.
    // It is a plain field without a lock.
    if (!injected) {
      injected = true;
      ((RecommendedIssuesListActivityComponent) generatedComponent()).injectRecommendedIssuesListActivity((RecommendedIssuesListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in so it remains available as the fallback.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
