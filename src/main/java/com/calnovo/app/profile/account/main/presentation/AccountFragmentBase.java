package com.calnovo.app.profile.account.main.presentation;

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
 * Hilt base class of {@link AccountFragment} that injects it when it is attached.
 */
public abstract class AccountFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Volatile, so that the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;


  AccountFragmentBase() {}
  /**
   * AccountFragmentBase constructor.
   * @param contentLayoutId layout ID of the fragment content
   */
  AccountFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment retained across activities would carry a component tied to the old activity, so
    // reattaching to a different one fails here.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    // The context wrapper has to exist before inject(), because building the component reads from
    // it.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built only on the first attach and then reused, so a reattach keeps the same
    // component context.
    initializeComponentContext();

    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is used because the overridden getContext() would call back into this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

  /**
   * Returns an inflater whose context is wrapped by the component manager.
   * @param savedInstanceState Bundle passed to the result method
   * @return the layout inflater of the layout to inflate
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the wrapped context, so they can reach the
    // fragment's Hilt component.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * Returns the wrapped component context, or null if the fragment is not attached.
   * @return the component context
   */
  @Override
  public Context getContext() {
    // Returns null after detach like a plain fragment, unless the fix is disabled, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null
        && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();

    return componentContext;
  }

  /**
   * Creates the component manager of this fragment.
   * @return the Fragment component Manager
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * This method return the fragment component manager and creates one if the
   * reference is null.
   * @return the fragment component manager
   */
  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Provides the component manager of this fragment.
   * @return the {@link GeneratedComponentManager} of this fragment
   */
  @Override
  public GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Returns the Hilt component of this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  protected void inject() {
    // The flag keeps a second onAttach from injecting again, which would replace dependencies the
    // fragment already holds.
    if (!injected) {
      injected = true;
      AccountFragmentComponent component =
          (
              (AccountFragmentComponent)
                  generatedComponent());

      component.injectAccountFragment(UnsafeCasts.<AccountFragment>unsafeCast(this));
    }
  }

}
