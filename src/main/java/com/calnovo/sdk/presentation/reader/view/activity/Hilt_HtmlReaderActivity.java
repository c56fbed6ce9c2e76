/*
 * Injects HtmlReaderActivity and sits between it and BaseHtmlReaderActivity. A listener added in
 * the constructor calls inject once the context is available. inject asks componentManager for the
 * component, which is created lazily under componentManagerLock. It then casts the component to
 * HtmlReaderActivity_GeneratedInjector and injects this instance, skipping every call after the
 * first.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of HtmlReaderActivity: injects it when its context becomes available, before onCreate runs.
 */
public abstract class Hilt_HtmlReaderActivity extends BaseHtmlReaderActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_HtmlReaderActivity() {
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

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Created with this activity as its owner; every later call returns the same instance.
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Raised before injecting, so a repeated context callback cannot inject twice.
      injected = true;
      (((HtmlReaderActivity_GeneratedInjector) generatedComponent())).injectHtmlReaderActivity(UnsafeCasts.<HtmlReaderActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory instead of replacing it; that factory is passed as
    // the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
