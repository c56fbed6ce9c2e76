package com.calnovo.app.profile.account.loginservices.readerclause.presentation;

import android.content.Context;

import com.calnovo.app.profile.account.base.presentation.customview.NNAuthLabel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of the reader clause sign up label that injects it on creation.
 */
public abstract class ReaderClauseSignUpLabelBase extends NNAuthLabel implements GeneratedComponentManagerHolder {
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
  ReaderClauseSignUpLabelBase(Context context, String text) {
    super(context, text);

    // Injection runs inside the constructor, after the parent label is built, so the presenter is
    // set before any caller can use the view.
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
    // The flag makes a second call a no-op, so a subclass calling inject() again does not replace
    // the injected presenter.
    if (!injected) {
      injected = true;
      // This cast only succeeds when the component behind this view implements
      // ReaderClauseSignUpLabelComponent; otherwise it throws ClassCastException.
      ReaderClauseSignUpLabelComponent component = ((ReaderClauseSignUpLabelComponent) generatedComponent());
      // The cast is unchecked; the injection expects this object to be a ReaderClauseAuthView at
      // runtime.
      ReaderClauseAuthView signUpLabel = UnsafeCasts.unsafeCast(this);
      component.injectReaderClauseSignUpLabel(signUpLabel);
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   * @return the ViewComponentManager.
   */
  public final ViewComponentManager viewComponentManager() {
    // Not synchronized; views are built and touched on one thread, and the first call made from
    // inject() creates the manager.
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
