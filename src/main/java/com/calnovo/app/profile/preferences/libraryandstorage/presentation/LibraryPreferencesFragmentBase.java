/*
 * Attaches the library and storage preferences fragment to a Hilt component and injects it. Each
 * onAttach overload first wraps the host context once, then calls inject(), which casts the
 * component from the lazily built manager to LibraryPreferencesFragmentInjector. getContext()
 * returns that same wrapper, and onGetLayoutInflater clones the inflater into a fresh wrapper
 * around this fragment. The component manager is shared state guarded by its own lock. The
 * view-model factory is fetched through this fragment.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class that attaches {@link LibraryPreferencesFragment} to its component and injects it.
 *
 * @see #componentManager()
 */
public abstract class LibraryPreferencesFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  /**
   * Volatile so that a thread passing the unlocked null check never sees a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Holds the wrapper around the first host context. It is never reset, so re-attaching reuses it.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until initializeComponentContext runs, so getContext() returns null before the
   * first attach.
   */
  private boolean disableGetContextFix;

  /**
   * Guards against double injection when the Activity and Context overloads of onAttach both run
   * for a single attach.
   */
  private boolean injected = false;

  LibraryPreferencesFragmentBase() {}

  LibraryPreferencesFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component manager, creating it if necessary.
   */
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a re-attach to a different activity, since the kept wrapper was built around the
    // first one.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    // Ordered after super.onAttach so that the host context exists when it is wrapped.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Gives inflated views a context that wraps this fragment, not the inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Wraps the base context once, on first use.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager for this Fragment, creating it if necessary.
   */
  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      // Only the first caller to find no manager builds one; the second null check inside the lock
      // stops a duplicate.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, return null unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // When the fix is disabled and the fragment is detached, this returns the stale wrapper from
    // the first attach.
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      // Set first, so re-entrant or repeated calls do nothing. The casts fail if the component
      // lacks LibraryPreferencesFragmentInjector or this object is not a
      // LibraryPreferencesFragment.
      injected = true;
      ((LibraryPreferencesFragmentInjector) generatedComponent()).injectLibraryPreferencesFragment(
              (LibraryPreferencesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // The default factory is routed through DefaultViewModelFactories together with this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras(
      ) {
    return super.getDefaultViewModelCreationExtras();
  }
}
