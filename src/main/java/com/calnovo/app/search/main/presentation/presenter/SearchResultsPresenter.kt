/*
 * Sets up the results screen from the available search options and reports whether any results
 * were found. configureScreen fetches the options asynchronously, picks which screens to show, and
 * then calls the optional callback. onResultsShown reads the view's publication and story counts.
 */
package com.calnovo.app.search.main.presentation.presenter

import com.calnovo.app.search.main.domain.SearchOption
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import javax.inject.Inject

class SearchResultsPresenter @Inject constructor(
    private val view: SearchResultsView,
    private val interactor: SearchResultsInteractor,
    private val dispatchers: CoroutineDispatchers
) : TaskPresenter(), SearchResultsPresenter2 {

    override fun configureScreen(onSuccess: (() -> Unit)?) {
        runTask<List<SearchOption>>(
            {
                interactor.getSearchOptions()
            },
            onSuccess = {
                when {
                    // Example: a single Publications option shows only publications, a single
                    // option of any other kind shows only articles, and zero or several options
                    // show all screens.
                    it.size == 1 -> when {
                        it[0] == SearchOption.Publications -> view.showOnlyPublications()
                        else -> view.showOnlyArticles()
                    }
                    else -> view.showAllScreens()
                }
                onSuccess?.invoke()
            },
            coroutineDispatchers = dispatchers
        )
    }

    override fun onResultsShown() {
        when {
            // No-results is shown only when both counts are zero; any result in either list counts
            // as found.
            view.publicationResults == 0 && view.storiesResults == 0 -> view.showNoResultsFound()
            else -> view.showResultsFound()
        }
    }

    override val minimumSearchLength: Int
        get() = 2
}
