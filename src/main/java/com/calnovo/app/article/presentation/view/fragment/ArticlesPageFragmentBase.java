/*
 * Hilt base class for ArticlesPageFragment that lazily creates the fragment's component, wraps its
 * context and injects the fragment once on attach. On either onAttach overload it first derives
 * the wrapped component context from the host and reads the get-context flag. It then calls
 * inject(), which casts the component to ArticlesPageFragmentComponent to inject the fragment.
 * getContext and onGetLayoutInflater return or use the wrapped context, so inflated views resolve
 * their dependencies through the fragment's component. A single component manager is built on
 * first use under double-checked locking and reused afterward.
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


public abstract class ArticlesPageFragmentBase<T extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Built once from the first non-null host context and reused. The Activity overload of onAttach
   * compares any later activity with the one it wraps.
   */
  private ContextWrapper componentContext;

  /**
   * Remains false before initializeComponentContext runs, so getContext returns null while there
   * is no host context and nothing has been set up yet.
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
   * The null guard means only the first host context decides the wrapper and the flag; later calls
   * leave both unchanged.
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
   * The unlocked volatile read returns fast once the manager is set, and the re-check under the
   * lock lets only one racing thread create it.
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
   * Set true before calling into the component and never reset, so inject() does its work only
   * once per fragment instance.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ArticlesPageFragmentComponent) generatedComponent()).injectArticlesPageFragment((ArticlesPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * The inflater is cloned around a context wrapper so that views inflated for this fragment can
   * reach the fragment's component.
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
   * When both overloads fire for the same attach, the null check in initializeComponentContext and
   * the injected flag make the second run a no-op.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * checkState passes on a first attach, while componentContext is null, or when the activity
   * recovered from the saved context is the same object; any other activity makes it throw.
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
