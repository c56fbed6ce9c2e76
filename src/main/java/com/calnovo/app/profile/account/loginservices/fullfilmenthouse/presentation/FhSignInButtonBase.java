/*
 * Injects an FhSignInButton while it is being built. The constructor calls inject, which gets the
 * view's generated component through a ViewComponentManager that is created on first use, then
 * asks that component to set the button's fields. A flag keeps this from running twice, and
 * concrete subclasses must supply getViewType.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.AuthButtonView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FhSignInButtonBase extends AuthButtonView implements GeneratedComponentManagerHolder {
  /**
   * Stays null until the first call to ensureComponentManager.
   */
  private ViewComponentManager componentManager;

  /**
   * Set to true once inject has run, after which later calls do nothing.
   */
  private boolean injected = false;

  FhSignInButtonBase(Context context, String text) {
    super(context, text);
    // Runs inside the constructor, so the fields declared by subclasses are not yet initialized
    // when the component writes the injected fields.
    inject();
  }

  @Override
  public final Object generatedComponent() {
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
      // The cast fails unless this object is an FhSignInButton.
      injected = true;
      ((FhSignInButtonComponent) generatedComponent()).injectFHSignInButton((FhSignInButton) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public abstract int getViewType();
}
