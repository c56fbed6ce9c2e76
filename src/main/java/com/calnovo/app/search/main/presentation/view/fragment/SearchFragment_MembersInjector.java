/*
 * Static helper that writes a SearchCategoriesPresenter into a SearchFragment's field. The private
 * constructor blocks instantiation.
 */
package com.calnovo.app.search.main.presentation.view.fragment;

import com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter;

/**
 * Fills the injected fields of a SearchFragment.
 */
public final class SearchFragment_MembersInjector {

    private SearchFragment_MembersInjector() {
    }

    public static void injectInjectedPresenter(SearchFragment instance,
            SearchCategoriesPresenter injectedPresenter) {
        // This is a direct field write, so injectedPresenter must stay non-private.
        instance.injectedPresenter = injectedPresenter;
    }
}
