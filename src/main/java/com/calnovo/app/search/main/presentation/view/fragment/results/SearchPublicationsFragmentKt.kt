/*
 * Builds a publications results fragment, writes the query into its arguments and sets its title
 * before returning it.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

fun newInstanceOfSearchPublicationsFragment(
    querySearch: String,
    title: String
): SearchPublicationsFragment {
    val fragment = SearchPublicationsFragment()
    fragment.updateArguments(querySearch)
    fragment.fragmentTitle = title
    return fragment
}
