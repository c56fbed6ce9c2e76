/*
 * Runs a search through an injected presenter and shows its results in a staggered grid, with
 * empty, error and title states around it. A query sent before injection is held and run once the
 * grid is built in onActivityCreated. The presenter reports back through showSearchResults, which
 * merges each page into a single list that is shared with the adapter. Subclasses supply the
 * adapter, the column count, the title strings and the callbacks that pass title, data and error
 * changes to the host. The error views' retry actions re-read the query stored by updateArguments.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ten.stereophilemag.R
import com.calnovo.app.search.main.presentation.view.fragment.SearchHiltFragment
import com.calnovo.app.base.presentation.viewgroup.EndlessRecyclerViewScrollListener
import com.calnovo.app.search.main.presentation.view.adapter.SearchBaseListAdapter
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideLoading
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showLoading
import javax.inject.Inject
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import app.ui.binding.SearchResultFragmentBinding

abstract class SearchItemsBaseFragment<T> :
    SearchHiltFragment<SearchResultFragmentBinding>(),
    SearchItemsView<T>,
    SearchBaseListAdapter.SearchAdapterListener<T> {

    @Inject
    override lateinit var presenter: SearchItemsPresenter2

    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * The same list instance is passed to getAdapter every time, so it is the grid's data. Clear
     * or extend it, then call notifyDataSetChanged.
     */
    private val dataSetList = mutableListOf<T>()
    private var emptyView: View? = null
    protected var adapter: SearchBaseListAdapter<T>? = null

    /**
     * Title placeholder when is performing the search.
     */
    private var currentTitleLoading: String = ""

    /**
     * Title placeholder after search is completed
     * and will be displayed the items found.
     */
    private var currentTitleResults: String = ""

    var fragmentTitle: String? = null

    /**
     * A query sent before injection (the page is not attached yet); it runs once the list exists.
     */
    private var pendingSearch: String? = null
    var resultsCount: Int = 0
        get() = if (::presenter.isInitialized) presenter.resultsCount else 0

    override var errorView: View?
        get() = (unsafeBinding as? SearchResultFragmentBinding)?.errorView?.root
        set(value) {}

    abstract override var paginationEnabled: Boolean

    protected abstract fun getAdapter(dataSetList: List<T>): SearchBaseListAdapter<T>

    protected abstract val columns: Int

    @get:StringRes
    protected abstract val titleLoadingResId: Int

    @get:StringRes
    protected abstract val titleResultsResId: Int

    protected abstract val notifyDataChanged: () -> Unit

    protected abstract val notifyError: () -> Unit

    protected abstract val titleUpdated: (String) -> Unit

    /**
     * Empties the grid and resets the title first. The retry action re-runs the query saved under
     * "EXTRA_QUERY_SEARCH", or an empty query if none was saved.
     */
    override fun onNetworkError() {
        withBinding {
            clearList()

            // The error view and host callback are only touched while the fragment is attached.
            if (isAdded) {
                showNetworkErrorView {
                    val queryString = arguments?.getString("EXTRA_QUERY_SEARCH") ?: ""
                    performSearch(queryString)
                }
                notifyError()
            }
        }
    }

    override fun onUnexpectedError() {
        withBinding {
            clearList()

            if (isAdded) {
                showUnexpectedErrorView {
                    val queryString = arguments?.getString("EXTRA_QUERY_SEARCH") ?: ""
                    performSearch(queryString)
                }
                notifyError()
            }
        }
    }

    private fun clearList() {
        dataSetList.clear()
        // getAdapter returns the cached adapter, or builds one from dataSetList if none exists
        // yet.
        getAdapter(dataSetList).notifyDataSetChanged()
        titleUpdated(currentTitleLoading)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list must exist before a held query runs, so that its results have a grid and
        // adapter to land in.
        initializeList()
        pendingSearch?.let {
            pendingSearch = null
            performSearch(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // columns is re-read from resources, so the span count can follow the new configuration.
        staggeredGridLayoutManager?.spanCount = columns
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.hideLoading()
    }

    abstract override fun onClick(view: View, item: T, position: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            fragmentTitle = it.getString("title")
        }
    }

    override fun onDestroy() {
        // Clears the shared list before the adapter reference is dropped.
        clearList()
        adapter = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", fragmentTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTitleLoading = view.context.getString(titleLoadingResId)
        currentTitleResults = view.context.getString(titleResultsResId)
    }

    fun performSearch(searchString: String) {
        if (::presenter.isInitialized) {
            // Resets paging before each new query, so results start again from the first page.
            presenter.resetPage()
            presenter.search(searchString)
        } else {
            pendingSearch = searchString
        }
    }

    private fun initializeList() {
        withBinding {
            val recyclerView = recyclerView
            staggeredGridLayoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.apply {
                layoutManager = staggeredGridLayoutManager
                context?.let {
                    addItemDecoration(
                        SpacingItemDecoration(it, R.dimen.search_grid_item_margin)
                    )
                }
                adapter = getAdapter(dataSetList)
                // With pagination on, scrolling near the end asks the presenter for the next page.
                // The page and count arguments are not used.
                if (paginationEnabled) {
                    staggeredGridLayoutManager?.let {
                        addOnScrollListener(object : EndlessRecyclerViewScrollListener(it) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                                presenter.nextPage()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun removeEmptyState() {
        emptyView?.hide()
    }

    private fun setData(list: List<T>, clearDataSet: Boolean) {
        // A replace (clearDataSet true) followed by an empty page ends in the empty state. An
        // empty page appended after earlier items keeps those items on screen.
        if (clearDataSet) dataSetList.clear()

        // An empty page shows the empty state only when no items are kept from earlier pages.
        if (list.isEmpty() && dataSetList.isEmpty()) {
            showEmptyState()
        } else {
            dataSetList.addAll(list)
            removeEmptyState()
        }
        // The adapter is only notified while a context exists, because building one needs it.
        if (context != null) {
            getAdapter(dataSetList).notifyDataSetChanged()
        }
        // The host is notified even when there is no context.
        notifyDataChanged()
    }

    private fun showEmptyState() {
        withBinding {
            titleUpdated(currentTitleLoading)
            // A stub still in its parent has not been inflated yet. After the first inflation the
            // kept view is shown again instead.
            if (emptySearchStub.parent != null) {
                emptyView = emptySearchStub.inflate()
            } else {
                emptyView?.show()
            }
        }
    }

    override fun showLoading(show: Boolean) {
        (activity as? AppCompatActivity)?.showLoading(false)
    }

    override fun getDataset(): List<T> {
        return dataSetList
    }

    override fun showSearchResults(items: List<T>, clearDataSet: Boolean) {
        setData(items, clearDataSet)
        val title: String = if (items.isEmpty()) {
            currentTitleLoading
        } else {
            // Counts all accumulated items, not just this page. For example, a first page of 10
            // and an appended page of 5 give a count of 15.
            String.format(
                currentTitleResults,
                dataSetList.size
            )
        }
        fragmentTitle = title
        titleUpdated(title)
    }

    override fun hideEmptyView() {
        emptyView?.hide()
        hideErrorView()
    }

    /**
     * Replaces the whole arguments bundle, so only the query is kept. The error retries read it
     * back from here.
     */
    fun updateArguments(searchQuery: String) {
        val bundle = Bundle()
        bundle.putString("EXTRA_QUERY_SEARCH", searchQuery)
        arguments = bundle
    }

    /**
     * The host-side callbacks that the subclass lambdas forward to.
     */
    interface SearchResultsCallback {
        fun notifyDataChanged()

        fun showError()
    }
}
