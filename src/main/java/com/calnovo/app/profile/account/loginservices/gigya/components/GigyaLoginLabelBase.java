/*
 * Injects a GigyaAlreadyHaveAccountComponent label while it is being built. The constructor calls
 * inject, which gets the generated component through a ViewComponentManager created on first use,
 * then asks it to set the label's fields. A flag keeps injection to one run, and subclasses must
 * supply getViewType.
 */
package com.calnovo.app.profile.account.loginservices.gigya.components;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GigyaLoginLabelBase extends NNAuthLabel implements GeneratedComponentManagerHolder {
  /**
   * Stays null until ensureComponentManager first runs.
   */
  private ViewComponentManager componentManager;

  /**
   * Set to true once inject has run, after which later calls return at once.
   */
  private boolean injected = false;

  GigyaLoginLabelBase(Context context, String text) {
    super(context, text);
    // Runs inside the constructor, before the fields declared by subclasses are initialized.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager as a side effect.
    return ensureComponentManager().generatedComponent();
  }

  // Lazily creates the component manager on first use
  public final ViewComponentManager ensureComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    // Overridable, so a subclass can supply a different manager.
    return new ViewComponentManager(this, false);
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return ensureComponentManager();
  }

  protected void inject() {
    if (!injected) {
      // The cast fails unless this object is a GigyaAlreadyHaveAccountComponent.
      injected = true;
      ((GigyaLoginLabelComponent) generatedComponent()).injectGigyaLoginLabel((GigyaAlreadyHaveAccountComponent) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public abstract int getViewType();
}
