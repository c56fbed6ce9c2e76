/*
 * Base dialog fragment that injects ReadLatestIssueDialogFragment's fields on attach and hands out
 * Hilt-wrapped contexts. Either onAttach overload builds the wrapped context once and then calls
 * inject(). inject() takes the component from a lazily created FragmentComponentManager, casts it
 * to ReadLatestIssueDialogFragmentInjector and passes in this fragment, at most once per instance.
 * getContext and onGetLayoutInflater both return wrappers tied to this fragment, and view models
 * get their factory from DefaultViewModelFactories.
 */
package com.calnovo.app.issue.latestissues.presentation;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;


public abstract class HiltReadLatestIssueDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  HiltReadLatestIssueDialogFragment() {
  }

  HiltReadLatestIssueDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when a wrapper already exists from an earlier attach to a
    // different activity; a first attach, or a reattach to the same activity, passes.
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

  /**
   * Runs its body only once per instance, so a later attach keeps the first wrapper and the flag
   * read alongside it.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached while attached or when the fix is disabled; in the latter case a detached fragment
    // keeps getting the wrapper made at its earlier attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the superclass inflater around a wrapper bound to this fragment, so layouts it
    // inflates resolve their context through this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  /**
   * Gets the component manager which is scoped to this fragment, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // The volatile read plus a second check under the lock ensure that only one manager is
    // created, even if the first calls race.
    if (componentManager == null) {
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
    return getComponentManager().generatedComponent();
  }

  /**
   * Overridden so view models created for this fragment receive the fragment's own default extras instead of
   * the default ones.
   */
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this, and one attach can run both, so the flag limits injection
    // to once per fragment instance.
    if (!injected) {
      injected = true;
      ((ReadLatestIssueDialogFragmentInjector) generatedComponent()).injectReadLatestIssueDialogFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
