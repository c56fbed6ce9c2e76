package com.calnovo.app.issue.main.presentation.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.calnovo.core.presentation.presenter.Presenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import e.b_2;

import xj.e_2;

/**
 * Base for IssuesListActivity that manages its component, injects once and exposes the presenter.
 */
public abstract class IssuesListActivityBase extends AbstractIssueListActivity implements xj.c_2 {
	private volatile ActivityComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	IssuesListActivityBase() {
		super();
		// Listener added in the constructor so injection runs before the activity first uses its
		// fields.
		_initHiltInternal();
	}

	// Injects as soon as the activity has a context.
	private void _initHiltInternal() {
		addOnContextAvailableListener(new b_2() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public xj.b_2 componentManager() {
		return componentManagerInternal();
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	@Override
	public final Object generatedComponent() {
		return componentManagerInternal().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Routes default ViewModel creation through the component's factory.
		return vj.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	protected Presenter getPresenter() {
		// The generic presenter hook returns the issue list presenter from the parent class.
		return super.getIssueListPresenter();
	}

	protected void inject() {
		// Injection happens only once, whatever the number of callbacks.
		if (!injected) {
			injected = true;
			((IssuesListActivityInjector) generatedComponent()).injectIssuesListActivity(
					(IssuesListActivity) e_2.a(this));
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
