/*
 * Base class that holds the service's component manager and injects the service once, at the start
 * of onCreate.
 */
package com.calnovo.sdk.presentation.download.view.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of DownloaderService: injects it in onCreate, before the service's own setup.
 */
public abstract class Hilt_DownloaderService extends Service implements GeneratedComponentManagerHolder {
  /**
   * volatile together with the lock gives double-checked creation: at most one
   * ServiceComponentManager per service, even if two threads ask at once.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that a second call does not inject the fields again.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DownloaderService_GeneratedInjector) generatedComponent()).injectDownloaderService(UnsafeCasts.<DownloaderService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // inject() comes before super.onCreate(), so DownloaderService.onCreate has its lateinit
    // fields set as soon as its own super call returns.
    inject();
    super.onCreate();
  }
}
