/*
 * Shows one tab of stories in a staggered grid that the presenter fills one page at a time. The
 * tab is passed to the presenter in onCreate. onActivityCreated builds the grid, wires
 * pull-to-refresh and endless scrolling, then requests page 1. The presenter answers through
 * render, which switches between data, empty, loading and error views. New pages are appended to
 * storyViewList, the list the adapter was built with. The isLoading flag keeps endless scrolling
 * from requesting another page while one is still loading.
 */
package com.calnovo.app.article.presentation.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.StoryListAdapter
import app.ui.binding.FeaturedArticlesPageBinding
import com.ten.stereophilemag.R
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.model.LatestNewsTab
import com.calnovo.app.article.presentation.view.ExploreArticlesPresenter
import com.calnovo.app.article.presentation.view.ExploreView
import com.calnovo.app.base.presentation.viewgroup.EndlessRecyclerViewScrollListener
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.extension.finishLoading
import com.calnovo.core.presentation.extension.hideBlockingDialog
import com.calnovo.core.presentation.extension.setupRecyclerView
import com.calnovo.core.presentation.extension.showBlockingDialog
import com.calnovo.core.presentation.extension.startLoading
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import network2.ConnectionAware
import com.calnovo.app.storefront.domain.model.Story
import javax.inject.Inject

/**
 * Renders a respective article page content
 */

class ArticlesPageFragment :
    ArticlesPageFragmentBase<FeaturedArticlesPageBinding>(),
    ExploreView,
    StoryListAdapter.OnClickIssueItemListener,
    DialogInterface.OnCancelListener,
    ConnectionAware {

    /**
     * Must be injected before onCreate runs, because onCreate reads currentTab, and its lazy
     * fallback calls this presenter.
     */
    @Inject
    lateinit var articlesPagePresenter: ExploreArticlesPresenter

    /**
     * Exposes the injected presenter through the base class's abstract property.
     */
    override val presenter: ExploreArticlesPresenter
        get() = articlesPagePresenter

    /**
     * Set by showLoading and cleared by hideLoading, so onLoadMore skips requests while a page is
     * in flight.
     */
    private var isLoading = false
    /**
     * Both lateinits are assigned only in initRecyclerView. Any read before getViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StoryListAdapter
    private lateinit var gridLayoutManager: StaggeredGridLayoutManager
    /**
     * Kept so the retry action in onGetStoryError reopens the story at the same position.
     */
    private var positionClicked: Int = 0
    /**
     * This same list is handed to the adapter, so showData appends pages in place instead of
     * replacing them.
     */
    private val storyViewList: MutableList<Story> = mutableListOf()

    /**
     * Resolved on first read, which is in onCreate. It takes the tab stored by newInstance, or the
     * presenter's default tab when the argument is missing.
     */
    private val currentTab by lazy {
        val parcelable = arguments?.getParcelable<ArticlesTab>("EXTRA_LIST_INFO")
        parcelable ?: articlesPagePresenter.getExploreDefaultTab()
    }

    /**
     * Gets onSuccess after every page shown, and onFailure for the empty state and the
     * unexpected-error view.
     */
    var listener: ArticlesTabCallback? = null

    /**
     * The params are ignored; only the presenter's screen tracking is triggered.
     */
    fun trackScreen(vararg params: String) {
        articlesPagePresenter.trackScreen()
    }

    /**
     * View Binding for FeaturedArticlesPageBinding
     */
    override fun attachBinding(
        binding: MutableList<FeaturedArticlesPageBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Appends to the list supplied by the base class rather than returning the binding.
        binding += FeaturedArticlesPageBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * The setter discards its value, so this always resolves to the root of the included error
     * layout.
     */
    override var errorView: View?
        get() = binding.errorView.root
        set(value) {}

    override fun isContentLoaded(): Boolean {
        // True only while attached and holding at least one story. It decides between a full error
        // view and a snackbar.
        return isAdded && adapter.itemCount > 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come before setViewsListeners, whose scroll listener captures the gridLayoutManager
        // created here.
        getViews()
        setViewsListeners()

        // Cleared so a flag left over from an earlier view cannot block the first endless-scroll
        // request.
        isLoading = false
        loadFeaturedArticles()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Reloads only for an OK result with this request code; every other result is ignored.
            if (requestCode == 1012) {
                loadFeaturedArticles()
            }
        }
    }

    /**
     * Called when a dialog is canceled.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Ignored once detached, so the presenter is not told about a dialog of a page no longer
        // shown.
        if (isAdded) {
            articlesPagePresenter.onLoadingCancelled()
        }
    }

    override fun onClickIssueItem(storyView: Story, positionClicked: Int) {
        this.positionClicked = positionClicked
        articlesPagePresenter.clickOnStoryItem(storyView, positionClicked)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before initRecyclerView has run; the guard avoids
        // touching an uninitialized lateinit.
        if (::gridLayoutManager.isInitialized) {
            // Re-reads the column count so the grid follows resource values for the new
            // configuration.
            gridLayoutManager.spanCount = resources.getInteger(R.integer.articles_column_count)
        }
    }

    /**
     * Every regained connection restarts the list from page 1 and drops what was shown.
     */
    override fun onConnectionAvailable() {
        loadFeaturedArticles()
    }

    override fun onConnectionLost() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter needs the tab before onActivityCreated asks for content.
        articlesPagePresenter.articlesTab = currentTab
    }

    override fun onPause() {
        // Hides the activity-level blocking dialog so it does not stay up while this page is
        // paused.
        hideBlockingProgress()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun render(state: ArticleState) {
        when (state) {
            is ArticleState.ArticlesData ->
                showData(state.articles)
            is ArticleState.Idle ->
                showEmptyData()
            is ArticleState.Loading ->
                if (state.isBlocking) {
                    showBlockingProgress()
                } else {
                    showLoading()
                }
            is ArticleState.Loaded ->
                if (state.isBlocking) {
                    hideBlockingProgress()
                } else {
                    hideLoading()
                }
            is ArticleState.Error -> {
                // For list errors, errorType Loading is shown as a network error and Empty as an
                // unexpected one. If items are already visible, a snackbar is used instead of
                // replacing the list.
                when (state.errorType) {
                    ArticlesUiState.Loading -> {
                        if (!state.isContentLoaded) {
                            showNetworkErrorView()
                        } else {
                            showErrorInSnackbar(CalnovoErrorType.NetworkError())
                        }
                    }
                    ArticlesUiState.Empty -> {
                        if (!state.isContentLoaded) {
                            showUnexpectedErrorView()
                        } else {
                            showErrorInSnackbar()
                        }
                    }
                }
            }
            is ArticleState.GetStoryError -> {
                // Story-open errors map the other way: Empty gives the network message and Loading
                // the unexpected one. Both end in a retry snackbar.
                when (state.errorType) {
                    ArticlesUiState.Empty -> {
                        onGetStoryNetworkError(state.storyView)
                    }
                    ArticlesUiState.Loading -> {
                        onGetStoryUnexpectedError(state.storyView)
                    }
                }
            }
        }
    }

    // View Related Functions
    private fun hideBlockingProgress() {
        (activity as? AppCompatActivity)?.hideBlockingDialog()
    }

    private fun hideEmptyView() {
        withBinding { emptyView.visibility = View.GONE }
    }

    private fun hideLoading() {
        if (isAdded) {
            withBinding {
                isLoading = false
                // Stops the pull-to-refresh spinner if the reload came from a swipe.
                if (swipeRefreshLayout.isRefreshing) {
                    swipeRefreshLayout.isRefreshing = false
                }
                adapter.isLoading = false
                recyclerView.finishLoading()
            }
        }
    }

    private fun hideRecyclerView() {
        withBinding { recyclerView.visibility = View.GONE }
    }

    private fun initRecyclerView() {
        // The adapter shares storyViewList, so changes to the list must be followed by a notify
        // call.
        adapter = StoryListAdapter(requireContext(), storyViewList, this)
        gridLayoutManager = StaggeredGridLayoutManager(
            resources.getInteger(R.integer.articles_column_count),
            StaggeredGridLayoutManager.VERTICAL
        )
        withBinding {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    com.calnovo.sdk.R.dimen.grid_item_margin
                )
            )
            // Item animations are off; only the layout animation on the first page plays.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            recyclerView.setupRecyclerView()
        }
    }

    private fun loadFeaturedArticles() {
        adapter.clearDataSet()
        // Resets paging so getExploreContent fetches the first page. Endless scrolling later calls
        // getExploreContent without a reset.
        articlesPagePresenter.nextPageNum = 1
        articlesPagePresenter.getExploreContent()
    }

    private fun onGetStoryError(storyView: Story, message: String, actionText: String) {
        if (context != null) {
            hideBlockingProgress()
            // The retry reissues the same click, using the position stored in onClickIssueItem.
            showSnackbar(message, actionText, {
                articlesPagePresenter.clickOnStoryItem(storyView, positionClicked)
            })
        }
    }

    private fun onGetStoryNetworkError(storyView: Story) {
        if (isAdded) {
            val message = getString(R.string.network_error)
            val actionText = getString(R.string.retry)
            onGetStoryError(storyView, message, actionText)
        }
    }

    private fun onGetStoryUnexpectedError(storyView: Story) {
        if (isAdded) {
            val message = getString(R.string.unexpected_error)
            val actionText = getString(R.string.retry)
            onGetStoryError(storyView, message, actionText)
        }
    }

    private fun setViewsListeners() {
        withBinding {
            swipeRefreshLayout.setOnRefreshListener {
                loadFeaturedArticles()
            }

            val layoutManager = gridLayoutManager
            recyclerView.addOnScrollListener(object :
                EndlessRecyclerViewScrollListener(layoutManager) {
                // page and totalItemsCount are unused; the presenter keeps its own page counter in
                // nextPageNum.
                override fun onLoadMore(page: Int, totalItemsCount: Int) {
                    if (isLoading.not()) {
                        articlesPagePresenter.getExploreContent()
                    }
                }
            })
        }
    }

    private fun showBlockingProgress() {
        (activity as? AppCompatActivity)?.showBlockingDialog(false)
    }

    private fun showData(data: List<Story>) {
        if (isAdded) {
            hideErrorView()
            hideEmptyView()
            showRecyclerView()
            // Example: on an empty list, 20 stories trigger a full refresh and the layout
            // animation. With 20 already shown, 10 more call notifyItemRangeInserted(20, 10).
            val oldSize = storyViewList.size
            storyViewList.addAll(data)
            if (oldSize == 0) {
                adapter.notifyDataSetChanged()
                withBinding { recyclerView.scheduleLayoutAnimation() }
            } else {
                adapter.notifyItemRangeInserted(oldSize, storyViewList.size - oldSize)
            }
            // Reported after each page is appended, not just the first.
            listener?.onSuccess(currentTab)
        }
    }

    private fun showEmptyData() {
        if (isAdded) {
            hideErrorView()
            showEmptyView()
            hideRecyclerView()
            hideLoading()
            // The empty state counts as a failure for the tab callback.
            listener?.onFailure(currentTab)
        }
    }

    private fun showEmptyView() {
        withBinding { emptyView.visibility = View.VISIBLE }
    }

    private fun showErrorInSnackbar(error: CalnovoException? = null) {
        // With the default null, the unexpected message is shown; only a NetworkError instance
        // gets the network message. Either retry reloads from page 1.
        if (error is CalnovoErrorType.NetworkError) {
            val message = getString(R.string.network_error)
            showSnackbar(message, getString(R.string.retry), {
                loadFeaturedArticles()
            })
        } else {
            val message = getString(R.string.unexpected_error)
            showSnackbar(message, getString(R.string.retry), {
                loadFeaturedArticles()
            })
        }
        hideEmptyView()
        hideLoading()
    }

    private fun showLoading() {
        if (isAdded) {
            // Sets both this flag and the adapter's flag, and hideLoading clears both.
            isLoading = true
            adapter.isLoading = true
            withBinding { recyclerView.startLoading() }
            hideErrorView()
            hideEmptyView()
        }
    }

    private fun showNetworkErrorView() {
        if (isAdded) {
            withBinding {
                // Full-screen network error, used only when no stories are shown; its retry
                // reloads from page 1.
                showNetworkErrorView {
                    loadFeaturedArticles()
                }
                hideEmptyView()
                hideLoading()
            }
        }
    }

    private fun showRecyclerView() {
        withBinding { recyclerView.visibility = View.VISIBLE }
    }

    private fun showUnexpectedErrorView() {
        if (isAdded) {
            withBinding {
                showUnexpectedErrorView {
                    loadFeaturedArticles()
                }
                hideEmptyView()
                hideLoading()
                // Unlike the network error view, this one also reports onFailure to the listener.
                listener?.onFailure(currentTab)
            }
        }
    }

    private fun getViews() {
        withBinding { swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor) }
        initRecyclerView()
    }

    companion object {
        fun newInstance(tab: ArticlesTab): ArticlesPageFragment {
            val fragment = ArticlesPageFragment()
            val args = Bundle()
            // Stores the latest-news flag next to the tab; this class itself reads only
            // EXTRA_LIST_INFO.
            args.putBoolean("EXTRA_IS_LATEST_NEWS", tab is LatestNewsTab)
            args.putParcelable("EXTRA_LIST_INFO", tab)
            fragment.arguments = args
            return fragment
        }
    }
}
