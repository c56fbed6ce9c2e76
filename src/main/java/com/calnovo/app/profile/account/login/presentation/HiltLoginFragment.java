/*
 * Abstract base for LoginFragment that injects the fragment as it attaches and supplies a Context
 * tied to its component. Each onAttach overload builds the wrapper once and then calls inject().
 * inject() casts the component to LoginFragmentInjector and runs at most once per instance.
 * getContext() and the inflater give out wrappers instead of the host's context, and the component
 * manager is built lazily under a lock.
 */
package com.calnovo.app.profile.account.login.presentation;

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

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltLoginFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set only by initializeComponentContext and never cleared, so attaching again reuses the first
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Captured from the host context when the wrapper is built. It governs whether getContext()
   * returns the wrapper once the host context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  HiltLoginFragment() {}

  HiltLoginFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // In the case where the component is null, we initialize and when it's non-null we check that
    // the ContextWrapper is pointing to the same Activity.
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity. On
    // first attach the wrapper is null and the check passes.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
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

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext() both times, because the overridden getContext() would re-enter
      // this method while the field is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Return null if Hilt was not able to determine the correct context to let the other path take
    // place. However, if disableGetContextFix is set, always return the componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper on demand, so a call made before onAttach finishes still gets a context.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clones the superclass inflater instead of changing it, with a new wrapper on every call.
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clone the LayoutInflater onto the component ContextWrapper.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getFragmentComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getFragmentComponentManager() {
    // With the field volatile, the fast unlocked read is valid once set. The second check under
    // the lock keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getFragmentComponentManager();
  }

  protected void inject() {
    if (!injected) {
      // Raised before injecting, so the second onAttach overload or a repeated attach does not
      // inject again.
      injected = true;
      ((LoginFragmentInjector) generatedComponent()).injectLoginFragment(
          UnsafeCasts.<LoginFragment>unsafeCast(this));
    }
  }
}
