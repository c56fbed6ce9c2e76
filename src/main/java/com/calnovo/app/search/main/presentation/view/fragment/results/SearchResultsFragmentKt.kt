/*
 * Builds a SearchResultsFragment with the search query in its arguments Bundle, and holds private
 * tab-position and key constants.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.os.Bundle

const val ARG_SEARCH_QUERY: String = "search_query"

/**
 * The query is stored under ARG_SEARCH_QUERY, so code that reads it back must use the same key.
 */
fun newInstanceOfSearchResultsFragment(searchQuery: String): SearchResultsFragment =
    SearchResultsFragment().apply {
        arguments = Bundle().apply {
            putString(ARG_SEARCH_QUERY, searchQuery)
        }
    }

private const val PUBLICATIONS_POSITION = 0
private const val STORIES_POSITION = 1
private const val KEY_VISIBLE_TAB_POSITION = "tab_position"
private const val KEY_PUBLICATIONS = "publications"
private const val KEY_STORIES = "stories"
