/*
 * Base for FilterOptionFragment, a plain Fragment, that injects it from the fragment component
 * when it attaches. Either onAttach overload builds componentContext from the host once and then
 * calls inject(). inject() casts the component of a lazily created FragmentComponentManager to
 * FilterOptionFragmentInjector and runs it at most once per instance. getContext and
 * onGetLayoutInflater expose contexts wrapped for this fragment, and the ViewModel factory is
 * wrapped in the same way.
 */
package com.calnovo.app.issue.filter.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFilterOptionFragmentBase extends Fragment
    implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Made once, at the first attach or the first getContext call that has a host, then reused;
   * onAttach(Activity) checks any new host against it.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the same host context when componentContext is built; while false, getContext
   * yields null whenever the parent has no context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  HiltFilterOptionFragmentBase() {
  }

  /**
   * Passes the layout resource id to Fragment, whose default onCreateView inflates it.
   */
  HiltFilterOptionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return lazyComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Creates the component manager once, using double-checked locking.
  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Before attach there is no context, unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so this returns null if
    // disableGetContextFix is false and the earlier wrapper if it is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FilterOptionFragmentInjector) generatedComponent()).injectFilterOptionFragment(UnsafeCasts.<FilterOptionFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // When both onAttach overloads run for one attach, the injected flag makes the second inject()
    // do nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // A first attach, with no wrapper yet, passes; attaching again to a different Activity fails
    // with this message.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

}
