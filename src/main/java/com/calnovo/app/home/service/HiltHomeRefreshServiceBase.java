/*
 * Base for HomeRefreshService that injects its fields from a service-level component before the
 * service starts. onCreate calls inject() first and only then the parent onCreate, so the parent's
 * startup already runs with the fields set. The component comes from a ServiceComponentManager
 * created on first use, and the injected flag limits injection to one call per instance.
 */
package com.calnovo.app.home.service;

import com.calnovo.sdk.presentation.common.view.BaseService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltHomeRefreshServiceBase extends BaseService
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in lazyComponentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltHomeRefreshServiceBase() {
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Creates the component manager once, using double-checked locking.
  public final ServiceComponentManager lazyComponentManager() {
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
    if (!injected) {
      injected = true;
      ((HomeRefreshServiceInjector) generatedComponent()).injectHomeRefreshService(UnsafeCasts.<HomeRefreshService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
