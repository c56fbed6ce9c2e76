/*
 * Adds Hilt injection to an activity subclass. A listener added in the constructor runs inject
 * when the activity's context becomes available. inject casts the component of a lazily built
 * ActivityComponentManager to ProfileActivityComponent and injects this activity, one time only.
 * The default ViewModel factory is wrapped by Hilt's activity factory, which gets the inherited
 * factory as its delegate.
 */
package com.calnovo.app.profile.main.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.calnovo.app.base.presentation.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProfileActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

	/**
	 * Volatile so that a manager published by one thread is seen complete by the unlocked read in
	 * lazyComponentManager.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	ProfileActivityBase() {
		// Registering here means injection happens without any call from the subclass.
		_initHiltInternal();
	}

	private void _initHiltInternal() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	public GeneratedComponentManager<?> componentManager() {
		return lazyComponentManager();
	}

	@Override
	public final Object generatedComponent() {
		return lazyComponentManager().generatedComponent();
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected void inject() {
		if (!injected) {
			// Flipped before the component call, so repeated or nested calls skip injection.
			injected = true;
			((ProfileActivityComponent) generatedComponent())
					.injectProfileActivity(UnsafeCasts.unsafeCast(this));
		}
	}

	/**
	 * Lazily creates the component manager, using double-checked locking.
	 */
	public final ActivityComponentManager lazyComponentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				// Checked again inside the lock: if two threads both passed the outer check, only
				// the first one creates the manager.
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}
}
