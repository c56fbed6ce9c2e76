/*
 * Produces the SearchResultsView for injection by passing the Fragment from its provider to
 * SearchResultsModule's provideView and rejecting a null result.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultsViewFactory implements Factory<SearchResultsView> {

    private final Provider<Fragment> fragmentProvider;

    public SearchResultsViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static SearchResultsViewFactory create(Provider<Fragment> fragmentProvider) {
        return new SearchResultsViewFactory(fragmentProvider);
    }

    /**
     * get calls this method by its exact name, so renaming it means changing get as well; it
     * forwards the fragment and applies the non-null check.
     */
    public static SearchResultsView provideView$app_release(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(SearchResultsModule.Companion.provideView(fragment));
    }

    @Override
    public SearchResultsView get() {
        // A new fragment lookup happens on every call; the factory keeps no view between calls.
        return provideView$app_release(fragmentProvider.get());
    }
}
