/*
 * Gives a fragment subclass its Hilt wiring. Attaching wraps the host context with this fragment's
 * component and injects the fragment's members once, through the component of a lazily built
 * FragmentComponentManager. After that, getContext and onGetLayoutInflater hand out contexts
 * wrapped around this fragment, so code and inflated views reach the component through them.
 * ViewModels are created through Hilt's fragment factory. The first attach sets the wrapper, the
 * context-fix flag and the injected flag, and they are kept for the fragment's lifetime.
 */
package com.calnovo.app.profile.account.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of WelcomeAccountFragment. Just here for Hilt.
 */
public abstract class WelcomeAccountFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  // Context wrapped with the fragment's Hilt component.
  private ContextWrapper componentContext;

  // When set, getContext() returns the component context even if the fragment has no context.
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked first read in lazyComponentManager sees a manager that another thread
   * has fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Never cleared, so a fragment that is attached a second time is not injected again.
   */
  private boolean injected = false;

  WelcomeAccountFragmentBase() {
  }

  WelcomeAccountFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach, when no wrapper exists yet. On a later attach it throws unless
    // the activity behind the stored wrapper is the new activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Idempotent, so both onAttach overloads can call it. It uses super.getContext() because the
   * overridden getContext calls this method and would recurse.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  /**
   * Returns the component context, or null if the fragment has no context and the fix is enabled.
   */
  @Override
  public Context getContext() {
    // After detach, super.getContext() is null. With the fix enabled this returns null; with it
    // disabled, it returns the wrapper kept from the earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater, so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Lazily creates the component manager, using double-checked locking.
   */
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads that both saw null at the first check
        // create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject this Fragment once.
   */
  protected void inject() {
    if (!injected) {
      // Set before the component call, so a nested inject during injection returns at once.
      injected = true;
      ((WelcomeAccountFragmentComponent) generatedComponent())
              .injectWelcomeAccountFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }
}
