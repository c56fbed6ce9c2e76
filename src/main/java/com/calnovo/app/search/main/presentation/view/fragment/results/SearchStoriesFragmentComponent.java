/*
 * Cast target in SearchHiltFragment.inject when the attached fragment is a SearchStoriesFragment.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results;

/**
 * Implemented by the fragment component so it can fill in the injected members of a SearchStoriesFragment.
 */
public interface SearchStoriesFragmentComponent {

    void injectSearchStoriesFragment(SearchStoriesFragment fragment);
}
