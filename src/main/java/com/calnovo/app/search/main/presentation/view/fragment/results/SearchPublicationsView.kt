/*
 * Narrows the search list view to issues and adds a request to show articles.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import app.issue.model.Issue

interface SearchPublicationsView : SearchItemsView<Issue> {

    fun showArticles()
}
