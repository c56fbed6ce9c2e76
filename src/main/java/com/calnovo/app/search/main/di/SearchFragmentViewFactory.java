/*
 * Produces the SearchFragmentView for injection by handing the Fragment from its provider to
 * SearchFragmentModule's provideView, throwing if that yields null.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFragmentViewFactory implements Factory<SearchFragmentView> {

    private final Provider<Fragment> fragmentProvider;

    public SearchFragmentViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchFragmentViewFactory create(Provider<Fragment> fragmentProvider) {
        return new SearchFragmentViewFactory(fragmentProvider);
    }

    public static SearchFragmentView provideView(Fragment fragment) {
        // checkNotNullFromProvides turns a null from the module into an exception at injection
        // time instead of a later failure.
        return Preconditions.checkNotNullFromProvides(SearchFragmentModule.Companion.provideView(fragment));
    }

    @Override
    public SearchFragmentView get() {
        // Resolves the fragment on every call; nothing is cached between gets.
        return provideView(fragmentProvider.get());
    }
}
