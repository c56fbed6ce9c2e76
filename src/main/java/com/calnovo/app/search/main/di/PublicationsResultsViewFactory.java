/*
 * Produces the Issue results view for injection: get resolves the Fragment, and provideView passes
 * it to SearchPublicationsModule, throwing if the module yields null.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import app.issue.model.Issue;

import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublicationsResultsViewFactory implements Factory<SearchItemsView<Issue>> {

    private final Provider<Fragment> fragmentProvider;

    public PublicationsResultsViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static PublicationsResultsViewFactory create(Provider<Fragment> fragmentProvider) {
        return new PublicationsResultsViewFactory(fragmentProvider);
    }

    /**
     * Static so a caller that already holds a Fragment can obtain the view without a factory
     * instance or provider.
     */
    public static SearchItemsView<Issue> provideView(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(SearchPublicationsModule.Companion.provideView(fragment));
    }

    @Override
    public SearchItemsView<Issue> get() {
        // The fragment is fetched anew on every get, so no view or fragment is cached here.
        return provideView(fragmentProvider.get());
    }
}
