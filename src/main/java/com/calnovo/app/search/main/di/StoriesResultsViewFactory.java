/*
 * Produces the Story results view for injection: get resolves the Fragment, and provideView passes
 * it to SearchStoriesModule, throwing if the module yields null.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.storefront.domain.model.Story;

public final class StoriesResultsViewFactory implements Factory<SearchItemsView<Story>> {

    private final Provider<Fragment> fragmentProvider;

    public StoriesResultsViewFactory(Provider<Fragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    public static StoriesResultsViewFactory create(Provider<Fragment> fragmentProvider) {
        return new StoriesResultsViewFactory(fragmentProvider);
    }

    /**
     * Static so a caller that already holds a Fragment can obtain the view without a factory
     * instance or provider.
     */
    public static SearchItemsView<Story> provideView(Fragment fragment) {
        return Preconditions.checkNotNullFromProvides(SearchStoriesModule.Companion.provideView(fragment));
    }

    @Override
    public SearchItemsView<Story> get() {
        // The fragment is fetched anew on every get, so no view or fragment is cached here.
        return provideView(fragmentProvider.get());
    }
}
