/*
 * Base for CampaignIssueListActivity, built on AbstractIssueListActivity, that injects the
 * activity once it has a context. The constructor registers a context listener whose callback runs
 * inject(). inject() gets the component from a lazily created ActivityComponentManager, casts it
 * to CampaignIssueListActivityInjector and has it fill this instance, while the injected flag
 * keeps this to one call. The default ViewModel factory is wrapped so ViewModels can be supplied
 * by the activity component.
 */
package com.calnovo.app.issue.campaign.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.issue.main.presentation.view.AbstractIssueListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCampaignIssueListActivityBase extends AbstractIssueListActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that passes the first null check without the lock still sees a fully
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltCampaignIssueListActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injects as soon as the activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  /**
   * Subclasses may override this to supply another manager; lazyComponentManager calls it at most
   * once, inside the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Creates the component manager once, using double-checked locking.
  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CampaignIssueListActivityInjector) generatedComponent()).injectCampaignIssueListActivity(UnsafeCasts.<CampaignIssueListActivity>unsafeCast(this));
    }
  }

}
