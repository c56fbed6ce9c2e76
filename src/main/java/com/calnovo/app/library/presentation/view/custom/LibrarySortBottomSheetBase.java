/*
 * Injects a LibrarySortBottomSheet through Hilt when the sheet attaches, and gives it a context
 * that exposes the fragment's component. Both onAttach overloads build the component context and
 * then call inject, which casts the fragment component to LibrarySortBottomSheetInjector and
 * passes this sheet in. The injected flag turns repeat calls into no-ops. getContext, the layout
 * inflater and the default ViewModel factory all go through Hilt's fragment wrappers.
 */
package com.calnovo.app.library.presentation.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.calnovo.app.base.presentation.viewgroup.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base class that injects {@link LibrarySortBottomSheet} when it is attached. */
public abstract class LibrarySortBottomSheetBase extends BaseBottomSheetFragment
  implements GeneratedComponentManagerHolder {
  // Context wrapper that exposes the fragment's component.
  private ContextWrapper componentContext;
  // Generated Component holder of type @DefineComponent. For subclasses to access it via #componentManager or #inject.
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the component is asked to inject, so neither a second onAttach nor a retry after an
   * injection that throws runs injection again.
   */
  private boolean injected = false;
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override()
  // This method has to be named generatedComponent since it overrides the one from GeneratedComponentManager<Object>.
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach and after detach, super.getContext() is null. By default this then
    // returns null, and only with the fix disabled is the wrapper kept from the first attach
    // handed out.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LibrarySortBottomSheetInjector) this.generatedComponent())
      .injectLibrarySortBottomSheet((LibrarySortBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a component wrapper lets views inflated by this sheet reach the
    // fragment component through their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second null check inside the lock stops two threads from each creating one.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
      // Reattaching to the same activity passes. Attaching to a different activity after the
      // wrapper exists fails, since the wrapper was built from the first host and is never
      // rebuilt.
      Preconditions.checkState(
          componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    return super.getDefaultViewModelCreationExtras();
  }

}
