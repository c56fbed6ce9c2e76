/*
 * One static setter for any SearchItemsBaseFragment, since the wildcard accepts every binding type
 * argument.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * Fills the presenter field that SearchItemsBaseFragment declares, for either results page.
 */
public final class SearchItemsMembersInjector {

    private SearchItemsMembersInjector() {
    }

    public static void injectPresenter(SearchItemsBaseFragment<?> instance,
            SearchItemsPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
