/*
 * Hilt base of ReaderWebView that injects the view from inside its own constructor. The component
 * comes from a ViewComponentManager that is created the first time it is needed.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import android.webkit.WebView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ReaderWebView: injects it when it is built, from the component of the activity that
 * inflates it.
 */
public abstract class Hilt_ReaderWebView extends WebView implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by generatedComponent.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ReaderWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting in the superclass constructor sets the subclass's injected fields before the
    // subclass's own initializers and init blocks run.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  protected void inject() {
    // Guards against a second injection if inject is called again later.
    if (!injected) {
      injected = true;
      ((ReaderWebView_GeneratedInjector) generatedComponent()).injectReaderWebView(UnsafeCasts.<ReaderWebView>unsafeCast(this));
    }
  }
}
