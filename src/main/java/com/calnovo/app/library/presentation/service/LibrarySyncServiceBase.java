/*
 * Injects LibrarySyncService through Hilt when the service is created. onCreate calls inject(),
 * which fetches the component from a ServiceComponentManager. The manager is built under a lock on
 * first use. The component is cast to LibrarySyncServiceInjector and injects the subclass. The
 * injected flag allows only one injection per instance.
 */
package com.calnovo.app.library.presentation.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class LibrarySyncServiceBase extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Inject before the superclass onCreate() runs.
    inject();
    super.onCreate();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return this.componentManagerInternal();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two threads from each
   * building a manager.
   */
  public final ServiceComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * The flag is set before injecting, so a repeated onCreate or inject call does nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LibrarySyncServiceInjector) generatedComponent()).injectLibrarySyncService(UnsafeCasts.<LibrarySyncService>unsafeCast(this));
    }
  }
}
