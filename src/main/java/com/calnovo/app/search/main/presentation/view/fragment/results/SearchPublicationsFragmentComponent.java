/*
 * Cast target in SearchHiltFragment.inject when the attached fragment is a
 * SearchPublicationsFragment.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * Implemented by the fragment component so it can fill in the injected members of a SearchPublicationsFragment.
 */
public interface SearchPublicationsFragmentComponent {

    void injectSearchPublicationsFragment(SearchPublicationsFragment fragment);
}
