/*
 * Hilt plumbing shared by the search screens. On attach it wraps the host context with this
 * fragment's component, then injects the concrete fragment once by casting the generated component
 * to the matching injection interface. The component manager is created lazily under a lock.
 * getContext and the layout inflater both hand out wrappers bound to this fragment, and the
 * default view-model factory is routed through Hilt.
 */
package com.calnovo.app.search.main.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnovo.app.base.presentation.fragment.BaseBindingFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentComponent;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the search fragments (search, categories, results and its two pages): builds the
 * fragment component and injects the fragment once on attach.
 */
public abstract class SearchHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T>
        implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and never reset here, which is why onAttach(Activity) checks that it
     * still belongs to the same activity.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with componentContext. When it is true, getContext returns the wrapper
     * even after the base context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * Marked volatile so the unlocked first read in componentManager() sees a fully assigned
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so the component is asked only once, even when both onAttach overloads run for
     * one attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast if a retained fragment is attached to a different activity, because the
        // existing componentContext would still wrap the old one.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext because this class's own getContext returns the wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Keeps the base behaviour of returning null while detached, unless the fix flag is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection does nothing.
            injected = true;
            Object component = generatedComponent();
            Object fragment = this;
            // Dispatches by runtime type, and a subclass that matches none of these branches is
            // silently left uninjected.
            if (fragment instanceof SearchFragment) {
                ((SearchFragmentComponent) component).injectSearchFragment((SearchFragment) fragment);
            } else if (fragment instanceof CategoriesFragment) {
                ((CategoriesFragmentComponent) component).injectCategoriesFragment((CategoriesFragment) fragment);
            } else if (fragment instanceof SearchResultsFragment) {
                ((SearchResultsFragmentComponent) component).injectSearchResultsFragment((SearchResultsFragment) fragment);
            } else if (fragment instanceof SearchPublicationsFragment) {
                ((SearchPublicationsFragmentComponent) component).injectSearchPublicationsFragment((SearchPublicationsFragment) fragment);
            } else if (fragment instanceof SearchStoriesFragment) {
                ((SearchStoriesFragmentComponent) component).injectSearchStoriesFragment((SearchStoriesFragment) fragment);
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
