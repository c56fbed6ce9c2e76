package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of the Zenith sign up label that injects it on creation.
 */
public abstract class ZenithAuthSignUpLabelBase extends NNAuthLabel implements GeneratedComponentManagerHolder {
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
   * @param text string passed to the parent label.
   */
  ZenithAuthSignUpLabelBase(Context context, String text) {
    super(context, text);

    // Injection runs inside the constructor, right after the parent label is built, so the
    // presenter is ready before the view is used.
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
    // The flag turns a second call into a no-op, so a repeated inject() never swaps in a new
    // presenter.
    if (!injected) {
      injected = true;
      // This cast fails with ClassCastException unless the component behind this view implements
      // ZenithAuthSignUpLabelComponent.
      ZenithAuthSignUpLabelComponent component = ((ZenithAuthSignUpLabelComponent) generatedComponent());
      // The cast is unchecked; the runtime object must be a ZenithAuthSignUpLabel or the component
      // call fails.
      ZenithAuthSignUpLabel signUpLabel = UnsafeCasts.unsafeCast(this);
      component.injectZenithAuthSignUpLabel(signUpLabel);
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return the ViewComponentManager.
   */
  public final ViewComponentManager viewComponentManager() {
    // Not synchronized; creation happens on the view's thread, first from the constructor's
    // inject() call.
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
