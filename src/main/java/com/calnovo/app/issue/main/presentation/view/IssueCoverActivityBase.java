/*
 * Wires IssueCoverActivity into Hilt. The constructor registers a listener, so field injection
 * runs once the activity first has a context, and inject() asks the lazily built activity
 * component to fill the fields of the concrete IssueCoverActivity. The injected flag limits
 * injection to one pass, and the default ViewModel factory is wrapped with Hilt's activity
 * factory.
 */
package com.calnovo.app.issue.main.presentation.view;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.activity.contextaware.OnContextAvailableListener;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;



public abstract class IssueCoverActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
	/**
	 * Volatile so that a manager published inside the lock is seen fully built by threads taking
	 * the unlocked fast path in componentManagerInternal.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	IssueCoverActivityBase() {
		super();
		_initHiltInternal();
	}

	// Injects as soon as the activity has a context.
	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public GeneratedComponentManager<?> componentManager() {
		return componentManagerInternal();
	}

	/**
	 * Hook for subclasses to supply a different manager; componentManagerInternal calls it at most
	 * once, under componentManagerLock.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManagerInternal().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		// The component must implement IssueCoverActivityInjector and this object must be an
		// IssueCoverActivity, or the casts below fail at runtime.
		if (!injected) {
			injected = true;
			((IssueCoverActivityInjector) generatedComponent()).injectIssueCoverActivity(
					(IssueCoverActivity) UnsafeCasts.unsafeCast(this));
		}
	}

	// Lazily creates the component manager with double-checked locking.
	public final ActivityComponentManager componentManagerInternal() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
}
