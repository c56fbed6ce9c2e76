/*
 * Shows story search results as one page of the results host and reuses the paged list behaviour
 * of SearchItemsBaseFragment for Story. Errors, data changes and title changes go up through
 * storiesCallback, which the host sets when it builds its pager; while that callback is null these
 * events are dropped. A click on a story is sent to the presenter's articleClicked with
 * article-search tracking values, and the list adapter is created once and then reused.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ten.stereophilemag.R
import com.calnovo.app.search.main.presentation.view.adapter.SearchBaseListAdapter
import com.calnovo.app.search.main.presentation.view.adapter.SearchStoriesAdapter
import app.ui.binding.SearchResultFragmentBinding
import javax.inject.Inject
import com.calnovo.app.storefront.domain.model.Story

class SearchStoriesFragment : SearchItemsBaseFragment<Story>() {

    @Inject
    override lateinit var presenter: SearchItemsPresenter2

    /**
     * Pagination starts enabled for every new instance.
     */
    override var paginationEnabled: Boolean = true

    /**
     * Each read returns a new lambda that looks up storiesCallback only when invoked, so a
     * callback attached later is still reached.
     */
    override val notifyError: () -> Unit
        get() = {
            storiesCallback?.showError()
        }

    override val notifyDataChanged: () -> Unit
        get() = {
            storiesCallback?.notifyDataChanged()
        }

    override val titleUpdated: (String) -> Unit
        get() = {
            storiesCallback?.onStoriesTitleUpdated(it)
        }

    override val titleLoadingResId: Int
        get() = R.string.search_results_stories_loading

    override val titleResultsResId: Int
        get() = R.string.search_results_stories

    var storiesCallback: StoriesCallback? = null

    /**
     * The column count comes from an integer resource, so it can differ by device configuration.
     */
    override val columns: Int
        get() = resources.getInteger(R.integer.stories_columns)

    /**
     * Only the first call's dataSetList reaches the constructor; later calls return the cached
     * adapter unchanged.
     */
    override fun getAdapter(dataSetList: List<Story>): SearchBaseListAdapter<Story> {
        if (adapter == null) {
            adapter = SearchStoriesAdapter(activity!!, dataSetList, this)
        }
        return adapter as SearchBaseListAdapter<Story>
    }

    override fun onClick(view: View, item: Story, position: Int) {
        presenter.articleClicked(
            item,
            getString(R.string.an_value_open_issue_profile_source_screen_article_search),
            position,
            getString(R.string.an_value_article)
        )
    }

    override fun attachBinding(
        list: MutableList<SearchResultFragmentBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(
            SearchResultFragmentBinding.inflate(
                layoutInflater,
                container,
                attachToRoot
            )
        )
    }

    /**
     * Extends SearchResultsCallback with a hook for the stories tab title.
     */
    interface StoriesCallback : SearchResultsCallback {
        fun onStoriesTitleUpdated(title: String)
    }
}
