/*
 * Cast target in SearchHiltFragment.inject when the attached fragment is a SearchFragment.
 */
package com.calnovo.app.search.main.presentation.view.fragment;

/**
 * Implemented by the fragment component so it can fill in the injected members of a SearchFragment.
 */
public interface SearchFragmentComponent {

    void injectSearchFragment(SearchFragment fragment);
}
