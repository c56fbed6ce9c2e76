/*
 * Static helper, never instantiated, that writes a SearchResultsPresenter2 straight into the
 * fragment's presenter field.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * Fills the injected fields of a SearchResultsFragment.
 */
public final class SearchResultsFragment_MembersInjector {

    private SearchResultsFragment_MembersInjector() {
    }

    public static void injectPresenter(SearchResultsFragment instance,
            SearchResultsPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
