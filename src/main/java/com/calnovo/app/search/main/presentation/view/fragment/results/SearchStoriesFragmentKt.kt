/*
 * Creates a SearchStoriesFragment, passes the query to updateArguments and sets fragmentTitle.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchStoriesFragment(querySearch: String, title: String) =
    SearchStoriesFragment().apply {
        updateArguments(querySearch)
        fragmentTitle = title
    }
