/*
 * Exposes the result count of each tab and the calls that switch the host between results,
 * no-results, error and page-set states.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

interface SearchResultsView {

    val publicationResults: Int
    val storiesResults: Int

    fun showResultsFound()
    fun showNoResultsFound()
    fun showError()
    fun showAllScreens()
    fun showOnlyPublications()
    fun showOnlyArticles()
}
