/*
 * Base fragment that fills its dependencies through Hilt when it is attached and gives the code
 * inside it a wrapped Context. On attach, initializeComponentContext wraps the host Context once,
 * and inject() passes this instance to AboutFragmentInjector through the lazily built fragment
 * component. getContext and onGetLayoutInflater hand out wrapped Contexts, so lookups and inflated
 * views resolve through this fragment's component. The manager is built at most once under a lock,
 * and the injected flag limits injection to one pass.
 */
package com.calnovo.app.profile.about.main.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class AboutFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Stays null until initializeComponentContext first runs; once set it is never replaced, so it
   * keeps wrapping the first host Context.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host Context when the wrapper is built. While it is false, getContext returns
   * null after detach instead of the cached wrapper.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  AboutFragmentBase() {
  }

  AboutFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with the flag true it returns the stale cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach must come from the same activity that the existing wrapper holds. A fragment
    // reattached to a different activity fails this state check.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(context) can itself call onAttach(Activity), so both steps may run twice. The
    // null check in initializeComponentContext and the injected flag make the second pass do
    // nothing.
    initializeComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManagerLazy() {
    // Double-checked locking: the unlocked read is the fast path, and the locked recheck stops two
    // managers from being built.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so that views inflated for this fragment see a Context
    // tied to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the fallback for ViewModels that the Hilt factory does not
    // handle.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

  @Override
  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return componentManagerLazy();
  }

  protected void inject() {
    // Setting the flag before the component call keeps repeated onAttach calls from injecting
    // again.
    if (!injected) {
      injected = true;
      ((AboutFragmentInjector) generatedComponent()).injectAboutFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}
