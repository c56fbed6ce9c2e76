package com.calnovo.app.profile.account.loginservices.zenith.presentation;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of the Zenith login label that injects it on creation.
 */
public abstract class ZenithLoginLabelBase extends NNAuthLabel implements GeneratedComponentManagerHolder {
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
  ZenithLoginLabelBase(Context context, String text) {
    super(context, text);

    // Injection runs inside the constructor, after the parent label is set up, so the presenter
    // exists before use.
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
    // The flag makes a second call a no-op, so the presenter is injected only once.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless the component behind this label implements
      // ZenithLoginLabelComponent.
      ZenithLoginLabelComponent component = ((ZenithLoginLabelComponent) generatedComponent());
      // The cast is unchecked; the runtime object must be a ZenithLoginLabel.
      ZenithLoginLabel loginLabel = UnsafeCasts.unsafeCast(this);
      component.injectZenithLoginLabel(loginLabel);
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return the ViewComponentManager.
   */
  public final ViewComponentManager viewComponentManager() {
    if (componentManager == null) {
      // Lazy and unsynchronized; creation happens on the first call from inject() in the
      // constructor.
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
