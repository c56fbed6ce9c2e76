/*
 * Builds a SearchItemsPresenter2 from the current Fragment plus providers for the Story and Issue
 * item presenters, by delegating to SearchStoriesModule.providePresenter. Only the fragment is
 * resolved when get runs; the two presenter providers are handed over unopened, so the module
 * decides whether and when each presenter is obtained. A null presenter from the module raises an
 * exception instead of being returned.
 */
package com.calnovo.app.search.main.di;

import androidx.fragment.app.Fragment;

import app.issue.model.Issue;

import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calnovo.app.storefront.domain.model.Story;

public final class SearchResultsPresenterFactory implements Factory<SearchItemsPresenter2> {

    private final Provider<Fragment> fragmentProvider;

    /**
     * Kept as a provider rather than a presenter because the provider itself is passed on; calling
     * get on it is left to the module.
     */
    private final Provider<SearchItemsPresenter<Story>> storiesPresenterProvider;

    private final Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider;

    public SearchResultsPresenterFactory(Provider<Fragment> fragmentProvider,
            Provider<SearchItemsPresenter<Story>> storiesPresenterProvider,
            Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider) {
        this.fragmentProvider = fragmentProvider;
        this.storiesPresenterProvider = storiesPresenterProvider;
        this.publicationsPresenterProvider = publicationsPresenterProvider;
    }

    public static SearchResultsPresenterFactory create(Provider<Fragment> fragmentProvider,
            Provider<SearchItemsPresenter<Story>> storiesPresenterProvider,
            Provider<SearchItemsPresenter<Issue>> publicationsPresenterProvider) {
        return new SearchResultsPresenterFactory(fragmentProvider, storiesPresenterProvider, publicationsPresenterProvider);
    }

    /**
     * Takes Provider arguments for the two item presenters, unlike the fragment, so the same
     * deferred access is available to any caller of this static method.
     */
    public static SearchItemsPresenter2 providePresenter(Fragment fragment,
            Provider<SearchItemsPresenter<Story>> storiesPresenter,
            Provider<SearchItemsPresenter<Issue>> publicationsPresenter) {
        return Preconditions.checkNotNullFromProvides(
                SearchStoriesModule.Companion.providePresenter(fragment, storiesPresenter, publicationsPresenter));
    }

    @Override
    public SearchItemsPresenter2 get() {
        // Unlike the fragment, these providers are not queried here, so building this presenter
        // does not by itself create the Story or Issue presenters.
        return providePresenter(fragmentProvider.get(), storiesPresenterProvider, publicationsPresenterProvider);
    }
}
