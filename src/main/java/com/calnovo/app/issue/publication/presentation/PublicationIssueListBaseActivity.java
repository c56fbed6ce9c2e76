/*
 * Connects Dagger Hilt injection to PublicationIssueListActivity, which sits on top of
 * AbstractIssueListActivity. The constructor registers a listener that calls inject once a context
 * is available. inject obtains the activity component lazily via componentManager, casts it to
 * PublicationIssueListActivityComponent and fills the subclass's fields a single time. The default
 * view model factory is wrapped for Hilt.
 */
package com.calnovo.app.issue.publication.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.issue.main.presentation.view.AbstractIssueListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link PublicationIssueListActivity} once a context is available.
 */
public abstract class PublicationIssueListBaseActivity extends AbstractIssueListActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  PublicationIssueListBaseActivity() {
    // Because the listener is registered at construction, injection runs when the context first
    // arrives, before subclass code uses the injected fields.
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
    // Double-checked locking: the volatile field lets calls after the first skip the lock, and the
    // inner check stops concurrent callers from creating two managers.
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
    // The flag keeps injection to one pass per instance even if inject is invoked again. It is an
    // ordinary field that no lock guards.
    if (!injected) {
      injected = true;
      ((PublicationIssueListActivityComponent) generatedComponent()).injectPublicationIssueListActivity((PublicationIssueListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed in so the wrapper still has it to fall back on.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
