/*
 * Injects a FrameLayout-based progress button through a ViewComponentManager. Every constructor
 * calls inject() right after super, so the component manager is created during construction. The
 * button's members are set before any subclass constructor code runs.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base class that injects {@link ProgressButton} through its component when constructed.
 *
 * @see #componentManager()
 */
public abstract class ProgressButtonBase extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Created on first use by getOrCreateComponentManager, without locking.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  ProgressButtonBase(Context context) {
    super(context);
    // Runs inside the base constructor, so a subclass field initializer on an injected field runs
    // afterwards and overwrites the injected value.
    inject();
  }

  ProgressButtonBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  ProgressButtonBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @TargetApi(21)
  ProgressButtonBase(Context context, AttributeSet attrs, int defStyle, int defRes) {
    super(context, attrs, defStyle, defRes);
    inject();
  }

  /**
   * Returns the component manager, creating it if necessary.
   */
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  /**
   * Returns the view component manager to perform injection.
   */
  public final ViewComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so later inject() calls from a subclass do nothing. The
      // casts fail unless the component implements ProgressButtonInjector and this is a
      // ProgressButton.
      injected = true;
      ((ProgressButtonInjector) generatedComponent()).injectProgressButton(
              (ProgressButton) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
