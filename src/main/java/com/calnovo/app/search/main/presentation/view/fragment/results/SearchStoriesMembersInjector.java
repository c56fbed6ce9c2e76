/*
 * Static helper with a private constructor. It assigns the presenter directly, so
 * SearchStoriesFragment's presenter field must stay non-private.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * Fills the presenter field that SearchStoriesFragment declares over the base one.
 */
public final class SearchStoriesMembersInjector {

    private SearchStoriesMembersInjector() {
    }

    public static void injectPresenter(SearchStoriesFragment instance,
            SearchItemsPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
