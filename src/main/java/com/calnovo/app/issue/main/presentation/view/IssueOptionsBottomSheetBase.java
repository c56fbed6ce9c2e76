/*
 * Hooks IssueOptionsBottomSheet into Hilt. On attach it builds a context wrapper tied to this
 * fragment, then injects the fragment's fields once through the fragment component. getContext
 * returns that wrapper, and the layout inflater gets a wrapper of its own, so code using them
 * reaches a context bound to this fragment. The component manager is built lazily.
 */
package com.calnovo.app.issue.main.presentation.view;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.viewgroup.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class IssueOptionsBottomSheetBase extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	/**
	 * Null until the first attach, or the first getContext call while attached; after that it is
	 * never reset.
	 */
	private ContextWrapper componentContext;
	/**
	 * Read from the same context as the wrapper and fixed at that moment, so it can only be true
	 * once componentContext is set.
	 */
	private boolean disableGetContextFix;

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public GeneratedComponentManager<?> componentManager() {
		return componentManagerInternal();
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManagerInternal().generatedComponent();
	}

	// While detached, returns null unless the get-context fix is disabled.
	@Override
	public Context getContext() {
		// Because disableGetContextFix can only be true after the wrapper exists, a detached
		// fragment with the fix disabled gets the earlier wrapper back.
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
			((IssueOptionsBottomSheetInjector) generatedComponent()).injectIssueOptionsBottomSheet(
					(IssueOptionsBottomSheet) UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		// The injected flag in inject() keeps this overload and the Activity overload below from
		// injecting twice when both run.
		inject();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wraps the inflater's context around this fragment before cloning, so views inflated here
		// get a context tied to this fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	// Lazily creates the component manager with double-checked locking.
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
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrapper = componentContext;
		// Any existing wrapper must belong to the activity now attaching; reattaching a kept
		// fragment to a different activity throws IllegalStateException.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}
}
