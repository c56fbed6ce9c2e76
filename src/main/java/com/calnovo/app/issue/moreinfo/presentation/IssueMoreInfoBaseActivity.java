/*
 * Connects Dagger Hilt injection to the lifecycle of IssueMoreInfoActivity. The constructor
 * registers a context-available listener that calls inject. inject builds the activity component
 * lazily through componentManager, casts it to IssueMoreInfoActivityComponent and fills the
 * subclass's fields once. The default view model factory is also wrapped so that Hilt can supply
 * view models.
 */
package com.calnovo.app.issue.moreinfo.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link IssueMoreInfoActivity} once a context is available.
 */
public abstract class IssueMoreInfoBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  IssueMoreInfoBaseActivity() {
    // Registering in the constructor means injection happens when the context first becomes
    // available, before subclass code can read the injected fields.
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
    // Double-checked locking: the volatile read lets later calls skip the lock, and the second
    // check inside it stops two threads from each building a manager.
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
    // The flag limits injection to once per instance even if inject is called again. It is a plain
    // field with no lock.
    if (!injected) {
      injected = true;
      ((IssueMoreInfoActivityComponent) generatedComponent()).injectIssueMoreInfoActivity((IssueMoreInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @androidx.annotation.CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along, so the wrapper can fall back to it.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
