package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.AuthButtonView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of the Zenith login button that injects it on creation.
 */
public abstract class ZenithLoginButtonBase extends AuthButtonView implements GeneratedComponentManagerHolder {
  /**
   * The ViewComponentManager instance.
   */
  private ViewComponentManager componentManager;

  /**
   * Whether this view has been injected.
   */
  private boolean injected = false;

  /**
   * Default constructor.
   * @param context used to access system services.
   */
  ZenithLoginButtonBase(Context context, String authenticationOption) {
    super(context, authenticationOption);

    // Injection runs inside the constructor, after AuthButtonView has taken the authentication
    // option, so the presenter is set before use.
    inject();
  }

  @Override
  public abstract int getViewType();

  /**
   * GeneratedComponentManager implementation.
   * @return the Hilt component of this view
   */
  @Override
  public final Object generatedComponent() {
    return viewComponentManager().generatedComponent();
  }

  /**
   * Creates the component manager of this view.
   * @return the ViewComponentManager instance.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * Injects this view once.
   */
  protected void inject() {
    // The flag makes repeated calls no-ops, so the presenter is injected exactly once per button.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component behind this button implements
      // ZenithLoginButtonComponent.
      ZenithLoginButtonComponent component = ((ZenithLoginButtonComponent) generatedComponent());
      // The cast is unchecked; the runtime object must be a ZenithLoginButton.
      ZenithLoginButton loginButton = UnsafeCasts.unsafeCast(this);
      component.injectZenithLoginButton(loginButton);
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return the ViewComponentManager.
   */
  public final ViewComponentManager viewComponentManager() {
    // Lazy and unsynchronized; the first call comes from inject() during construction.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Provides the component manager of this view.
   */
  @Override
  public GeneratedComponentManager<?> componentManager() {
    return viewComponentManager();
  }
}
