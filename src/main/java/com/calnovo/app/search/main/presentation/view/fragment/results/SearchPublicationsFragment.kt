/*
 * Binds the generic search results grid to issue items. It gives the shared base the publication
 * adapter, the title strings, a column count from resources and pagination turned off. Title, data
 * and error changes go to an optional PublicationsCallback and are dropped while it is null. Taps
 * on issues are passed to the presenter along with their tracking strings.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ten.stereophilemag.R
import com.calnovo.app.search.main.presentation.view.adapter.PublicationsListAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchBaseListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchResultFragmentBinding
import app.issue.model.Issue

@AndroidEntryPoint
class SearchPublicationsFragment :
    SearchItemsBaseFragment<Issue>(),
    SearchPublicationsView {

    /**
     * False, so the base never adds the scroll listener that loads more pages.
     */
    override var paginationEnabled: Boolean = false
    var publicationsCallback: PublicationsCallback? = null

    override val titleLoadingResId: Int
        get() = R.string.search_results_publications_loading

    override val titleResultsResId: Int
        get() = R.string.search_results_publications

    /**
     * Each read returns a new lambda that checks the callback when it runs, so a callback set
     * later is still used.
     */
    override val titleUpdated: (String) -> Unit
        get() = { title ->
            publicationsCallback?.onPublicationsTitleUpdated(title)
        }

    override val notifyDataChanged: () -> Unit
        get() = { publicationsCallback?.notifyDataChanged() }

    /**
     * Builds the adapter once, on the first call, around the base's shared list. The first call
     * needs an attached context, because of context!!.
     */
    override fun getAdapter(dataSetList: List<Issue>): SearchBaseListAdapter<Issue> {
        if (adapter == null) {
            adapter = PublicationsListAdapter(
                context!!,
                dataSet = dataSetList,
                onClickItemListener = this
            )
        }
        return adapter as SearchBaseListAdapter<Issue>
    }

    /**
     * Read from resources on each access, so the base's configuration change handler picks up a
     * per-configuration value.
     */
    override val columns: Int
        get() = resources.getInteger(R.integer.issues_columns)

    override val notifyError: () -> Unit
        get() = { publicationsCallback?.showError() }

    override fun attachBinding(
        bindings: MutableList<SearchResultFragmentBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) {
        // Adds exactly one inflated binding, for the base class to use.
        bindings.add(SearchResultFragmentBinding.inflate(inflater, container, attach))
    }

    /**
     * The source and type strings are resolved here and handed to the presenter, together with the
     * clicked view and position.
     */
    override fun onClick(view: View, item: Issue, position: Int) {
        presenter.publicationClicked(
            v = view,
            item = item,
            sourceToTrack = getString(R.string.an_value_open_issue_profile_source_screen_publication_search),
            position = position,
            typeToTrack = getString(R.string.an_value_publication)
        )
    }

    override fun showArticles() {
        publicationsCallback?.showArticles()
    }

    /**
     * Extends the base callbacks with title and article-switch events for the publications tab.
     */
    interface PublicationsCallback : SearchItemsBaseFragment.SearchResultsCallback {
        fun onPublicationsTitleUpdated(title: String)

        fun showArticles()

        override fun notifyDataChanged()

        override fun showError()
    }
}
