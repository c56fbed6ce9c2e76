/*
 * Hilt base class for ArticlesFragment that builds the fragment's component lazily, wraps its
 * context and injects the fragment once on attach. Both onAttach overloads first create the
 * wrapped component context from the host context and read the get-context flag. They then call
 * inject(), which casts the component to ArticlesFragmentComponent and injects the fragment.
 * getContext and onGetLayoutInflater hand out the wrapped context, so views inflated for this
 * fragment resolve their dependencies through it. The component manager is created on first use
 * with double-checked locking and shared by all later calls.
 */
package com.calnovo.app.article.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.fragment.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class ArticlesFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created once from the host context, on the first attach or on the first getContext call that
   * has a host context, and kept afterward. The Activity overload of onAttach checks a new
   * activity against it.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until initializeComponentContext runs, so before the first attach getContext
   * returns null whenever the host context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Returns null while detached unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * Runs its body only while componentContext is null, so the wrapper and the flag are fixed by
   * the first host context seen, and later attaches reuse them.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return componentManagerInternal();
  }

  /**
   * The volatile read outside the lock skips synchronization once the manager exists. The second
   * null check inside the lock keeps two threads from both creating one.
   */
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

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  /**
   * Flipped before the component call and never cleared, so the fragment is injected at most once
   * per instance.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArticlesFragmentComponent) generatedComponent()).injectArticlesFragment((ArticlesFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Clones the framework inflater with a wrapper around it, so views inflated for this fragment
   * see the fragment's component context rather than the bare host.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * If both onAttach overloads run during one attach, the componentContext null check and the
   * injected flag keep the setup and the injection from happening twice.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * The check passes on the first attach, when componentContext is still null, or when the
   * activity found from the saved context is the same object. Otherwise checkState throws with the
   * message given.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment would be re-attached to a different activity.
    dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
