/*
 * Makes TocLayout a DrawerLayout that fills its injected fields as soon as it is built. The
 * constructor calls inject, which gets the component from a ViewComponentManager made on first use
 * and passes this view to TocLayout_GeneratedInjector.injectTocLayout. The injected flag keeps
 * injection to a single time even if inject is called again.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of TocLayout: injects it when it is built, from the component of the activity that
 * inflates it.
 */
public abstract class Hilt_TocLayout extends DrawerLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_TocLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens inside the superclass constructor, so TocLayout's fields are set before
    // its own constructor body runs.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and reused by every later call to generatedComponent.
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before injecting, so a call back into inject during injection does nothing.
    if (!injected) {
      injected = true;
      ((TocLayout_GeneratedInjector) generatedComponent()).injectTocLayout(UnsafeCasts.<TocLayout>unsafeCast(this));
    }
  }
}
