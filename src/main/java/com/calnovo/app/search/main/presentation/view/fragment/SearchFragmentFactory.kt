package com.calnovo.app.search.main.presentation.view.fragment

/**
 * Shortest query performSearch accepts; shorter input is dropped.
 */
const val SEARCH_MINIMUM_SEARCH_CHARS = 2

/**
 * Create a New Instance of SearchFragment
 *
 * @return An instance of SearchFragment
 */
fun newInstanceOfSearchFragment(): SearchFragment {
    return SearchFragment()
}
