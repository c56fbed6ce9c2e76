/*
 * Abstract base that ties the user id screen's fragment to Hilt's fragment component. The first
 * attach wraps the raw host context and notes whether the get-context fix is disabled. It then
 * injects the concrete UserIdFragment through UserIdFragmentComponent, and a flag keeps this to
 * one injection per instance. A lazily built component manager backs both generatedComponent and
 * componentManager. The overridden getContext, layout inflater and view model factory all pass
 * through Hilt, so lookups resolve against this fragment's component.
 */
package com.calnovo.app.profile.account.userId;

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

public abstract class UserIdHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Lock for building componentManager once; the volatile field publishes the finished manager to
   * other threads.
   */
  private final Object componentManagerLock = new Object();
  private volatile FragmentComponentManager componentManager;
  /**
   * Created from the raw host context on first attach or getContext and kept; onAttach(Activity)
   * checks new activities against it.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Set before injecting so a later onAttach from either overload does not inject a second time.
   */
  private boolean injected = false;

  /**
   * Package-private constructors limit subclasses to this package; the other one forwards a layout
   * id to Fragment.
   */
  UserIdHiltFragment() {
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public  GeneratedComponentManager
      componentManager() {
    return componentManagerInternal();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Stays null while detached, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models with injected dependencies, using
    // the default for the others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UserIdFragmentComponent) this.generatedComponent())
          .injectUserIdFragment(((UserIdFragment) UnsafeCasts.unsafeCast(this)));
    }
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
    // Cloning with a Hilt wrapper lets views inflated here resolve dependencies from this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.
      createContextWrapper(inflater, this));
  }

  // Lazily creates the component manager using double-checked locking.
  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  UserIdHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Throws if a later attach brings a different activity than the one the stored wrapper points
    // to, as happens when a fragment outlives its activity; the first attach sees a null wrapper
    // and passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }
}
