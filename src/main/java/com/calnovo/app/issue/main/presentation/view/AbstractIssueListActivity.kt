/*
 * Shows a paged, grid-based list of issues whose data and paging live in a subclass-supplied
 * presenter; this activity renders what the presenter delivers and forwards user actions back to
 * it. In onCreate the views are built, the presenter gets its list id from the launch intent, and
 * the list either restores from saved state or requests its first page. Loading state is tracked
 * here in isLoading so that scroll, retry and error callbacks never request a page while one is
 * already loading. Clicks and screen views are reported to Analytics, and an optional
 * FilterComponent takes over the toolbar filters and the empty state.
 */
package com.calnovo.app.issue.main.presentation.view

import app.analytics2.Analytics
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.activity.ErrorViewActivity
import com.calnovo.app.base.presentation.viewgroup.EndlessRecyclerViewScrollListener
import com.calnovo.app.issue.filter.presentation.FilterComponent
import com.calnovo.app.issue.filter.presentation.FilterIssuesContract
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import com.calnovo.app.issue.main.presentation.IssueListView
import com.calnovo.core.presentation.extension.disableItemAnimator
import com.calnovo.core.presentation.extension.hideGhostLoading
import com.calnovo.core.presentation.extension.makeSnackbar
import com.calnovo.core.presentation.extension.showGhostLoading
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.ui.binding.IssueListActivityBinding
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import app.issue.model.Issue
import java.lang.ref.WeakReference

abstract class AbstractIssueListActivity : ErrorViewActivity(), IssueListView, IssueListAdapter.IssueItemListener {

    protected lateinit var issueListActivity: IssueListActivityBinding
    /**
     * Set by showPaginationLoading and showRefreshLoading and cleared only by hideLoading;
     * getNextIssueList asks the presenter for a page only while it is false.
     */
    private var isLoading: Boolean = false

    abstract override val presenter: BaseIssueListPresenter
    private lateinit var layoutManager: NpaGridLayoutManager
    private var adapter: IssueListAdapter? = null
    private var filterComponent: FilterComponent? = null

    var isEditable = true

    /**
     * A full error view is shown only when nothing is listed yet; otherwise a snackbar keeps the
     * loaded items visible. Both retry through getNextIssueList.
     */
    override fun onNetworkError() {
        if (isListEmpty()) {
            showNetworkErrorView(issueListActivity.errorView.errorView) {
                getNextIssueList()
            }
        } else {
            showSnackBar(getString(R.string.network_activity_no_connectivity))
        }
    }

    override fun getSourceScreen(): String = getString(R.string.an_value_open_issue_profile_source_screen_compact_list)

    override fun onUnexpectedError() {
        if (isListEmpty()) {
            showUnexpectedErrorView(issueListActivity.errorView.errorView) {
                getNextIssueList()
            }
        } else {
            showSnackBar(getString(R.string.unexpected_error))
        }
    }

    /**
     * The column count is a resource, so it is read again after a configuration change. The
     * isInitialized guard avoids touching layoutManager before initializeList has assigned it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this::layoutManager.isInitialized) {
            layoutManager.spanCount = resources.getInteger(R.integer.issues_columns)
        }
    }

    /**
     * setupViews must run first because initializeList uses the inflated binding.
     * initializePresenter must run before initializeList because the adapter is built with
     * presenter.publicationListIdentifier. A saved state replaces the first network fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        initializePresenter()
        initializeList()

        with(presenter) {
            registerService()
            if (savedInstanceState != null) {
                restoreSavedState(savedInstanceState)
            } else {
                getNextIssueList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerService call made in onCreate.
        presenter.unregisterService()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Long presses are accepted but ignored.
     */
    override fun onLongClickIssueItem(
        view: View,
        issueView: Issue,
        issueListIdentifier: String,
        position: Int,
        extra: String?
    ) {
    }

    override fun onClickIssueItem(
        view: View,
        issueView: Issue,
        issueListIdentifier: String,
        position: Int,
        extra: String?
    ) {
        presenter.navigateToIssueDetail(issueView, view, getSourceScreen())
        trackClick(issueView, issueListIdentifier, position, extra)
    }

    open fun trackClick(
        issueView: Issue,
        issueListIdentifier: String,
        position: Int,
        extra: String?
    ) {
        val publicationIdString = issueView.publicationId.toString()
        val issueIdString = issueView.issueId.toString()
        // Missing extras give empty strings. In the when below, a null extras bundle falls to the
        // else branch, so it is logged as a publication list.
        val listName = intent.extras?.getListType() ?: ""
        val listTitle = intent.extras?.getListTitle() ?: ""
        val sourceScreen =
            when (intent.extras?.getListViewTypeId()) {
                VIEW_TYPE_ISSUE_LIST -> getString(R.string.an_issue_list)
                VIEW_TYPE_PUBLICATION_LIST -> getString(R.string.an_publication_list)
                else -> getString(R.string.an_publication_list)
            }
        // The positional arguments shift meaning. The LIST_TYPE value becomes the listType
        // parameter, and the list title becomes the listName parameter.
        trackClickStorefrontCard(
            issueListIdentifier,
            publicationIdString,
            issueIdString,
            position.toString(),
            listName,
            listTitle,
            sourceScreen
        )
    }

    /**
     * A null listIdentifier is sent as an empty string. Every other value is passed through as
     * given, keyed by its string resource name.
     */
    open fun trackClickStorefrontCard(
        listIdentifier: String?,
        publicationId: String,
        issueId: String,
        position: String,
        listType: String,
        listName: String,
        sourceScreen: String
    ) {
        val params =
            hashMapOf(
                getString(R.string.an_param_publication_id) to publicationId,
                getString(com.calnovo.sdk.R.string.an_param_list_id) to (listIdentifier ?: ""),
                getString(R.string.an_param_issue_id) to issueId,
                getString(R.string.an_param_clicked_card_position) to position,
                getString(R.string.an_param_clicked_list_name) to listName,
                getString(R.string.an_param_clicked_card_type) to listType,
                getString(com.calnovo.sdk.R.string.an_param_source_screen) to sourceScreen
            )

        Analytics.logEvent(
            getString(R.string.an_click_storefront_card),
            params
        )
    }

    /**
     * Stores the next page number, the loaded issues and whether the list was empty, so that
     * restoreSavedState can rebuild the screen without refetching. The data set is cast to
     * ArrayList because putParcelableArrayList requires one.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.setIssueListPage(presenter.nextPageNum)
        val issueList = presenter.getDataSet()
        outState.putParcelableArrayList(ISSUE_LIST, issueList as ArrayList<Issue>)
        outState.setEmptyView(issueList.isEmpty())

        filterComponent?.onSaveInstanceState(outState)
    }

    /**
     * Only results from REQUEST_CODE_MAGAZINE_PROFILE are handled. RESULT_OK is passed on
     * unchanged, both reader success codes refresh the list and are passed on as this activity's
     * own result, and any other code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MAGAZINE_PROFILE) {
            when (resultCode) {
                RESULT_OK -> setResult(RESULT_OK)
                RESULTS_READER_ISSUE_VIEW_SUCCESS, RESULTS_READER_MOBILE_VIEW_SUCCESS -> {
                    presenter.refresh()
                    setResult(resultCode)
                }
                else -> {}
            }
        }
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    /**
     * The adapter receives the whole list, then the changed range starts at the old end. For
     * example, with lastIndexPosition 20 and 40 issues, 41 items starting at position 20 are
     * marked changed.
     */
    override fun addData(issueViewList: List<Issue>, lastIndexPosition: Int) {
        adapter?.setDataSet(issueViewList)
        adapter?.notifyItemRangeChanged(lastIndexPosition, issueViewList.size + 1)
    }

    /**
     * The error view is hidden before the data is set. An empty result then brings back the
     * empty-state view, which depends on whether filters are enabled.
     */
    override fun showData(issueList: List<Issue>) {
        hideErrorView()
        adapter?.setDataSet(issueList)
        filterComponent?.onShowData()
        if (issueList.isEmpty()) {
            showEmptyErrorView()
        }
    }

    /**
     * Ends every loading indicator at once (swipe spinner, pagination footer and ghost
     * placeholders), whichever one was started.
     */
    override fun hideLoading() {
        isLoading = false
        with(issueListActivity) {
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.setRefreshing(false)
            }
            adapter?.setLoading(false)
            recyclerView.hideGhostLoading()
        }
    }

    override fun showDeletedConfirmationMessage(publicationsDeleted: List<String>) {
        // Exactly one name produces a message that includes that name. Any other count, zero
        // included, uses the generic multi-removal message.
        val message: String = if (publicationsDeleted.size == 1) {
            getString(
                com.calnovo.sdk.R.string.followpublication_favorites_removed,
                publicationsDeleted[0]
            )
        } else {
            getString(com.calnovo.sdk.R.string.followpublication_favorites_removed_multi)
        }

        makeSnackbar(message)?.show()
    }

    /**
     * isRefreshing is not used; every non-pagination load is shown as a refresh.
     */
    override fun showLoading(isRefreshing: Boolean) {
        showRefreshLoading()
    }

    override fun showPaginationLoading() {
        isLoading = true
        adapter?.setLoading(true)
    }

    override fun showRefreshLoading() {
        isLoading = true
        hideErrorView()
        // While isLoading stays true, getNextIssueList will not start another request.
        showGhostModeIfNecessary()
    }

    /**
     * Hook for subclasses; it receives the toolbar after title and home-as-up have been applied in
     * initializeToolbar.
     */
    protected open fun configureToolbar(toolbar: CalnovoToolbar) = Unit

    /**
     * The component gets the activity through a WeakReference, so it does not hold a strong
     * reference to the activity. Once set, the empty state, data display and save/restore all
     * involve the filters.
     */
    protected fun enableFilterComponent(presenter: FilterIssuesContract.Presenter) {
        filterComponent =
            FilterComponent(
                WeakReference(this),
                presenter,
                issueListActivity.toolbarIssueListId.toolbar
            )
    }

    /**
     * This guard stops duplicate page requests, for example when the scroll listener fires again
     * before the current page arrives.
     */
    protected open fun getNextIssueList() {
        if (!isLoading) {
            presenter.getNextPageIssueList()
        }
    }

    protected open fun initializePresenter() {
        // A missing list id extra leaves the presenter with an empty identifier.
        presenter.publicationListIdentifier = intent.extras?.getIssueListId() ?: ""
    }

    /**
     * With filters enabled, an empty list is treated as "no filter matches", and its button clears
     * the filters. Otherwise the presenter supplies the title, message, image and button action.
     */
    protected open fun showEmptyErrorView() {
        if (filterComponent != null) {
            showErrorViewWith(
                title = R.string.filter_list_empty_results,
                message = null,
                buttonText = R.string.filter_list_empty_results_cta,
                drawId = R.drawable.empty_state_filter_list,
                layout = issueListActivity.errorView.errorView
            ) {
                filterComponent?.clearFilters()
            }
        } else {
            with(presenter.getEmptyViewContents()) {
                showErrorViewWith(
                    title = title,
                    message = message,
                    buttonText = buttonLabel,
                    drawId = image,
                    layout = issueListActivity.errorView.errorView,
                    onClickListener = { tryAgainBlock(it) }
                )
            }
        }
    }

    private fun initializeList() {
        adapter =
            IssueListAdapter(this, this, presenter.publicationListIdentifier)
        // The column count comes from the same resource that onConfigurationChanged rereads.
        val gridSlots = resources.getInteger(R.integer.issues_columns)
        layoutManager = NpaGridLayoutManager(this, gridSlots)

        with(issueListActivity.recyclerView) {
            setLayoutManager(this@AbstractIssueListActivity.layoutManager)
            addItemDecoration(SpacingItemDecoration(this@AbstractIssueListActivity, com.calnovo.sdk.R.dimen.grid_item_margin))
            adapter = this@AbstractIssueListActivity.adapter
            // Item animations are turned off for this list.
            disableItemAnimator()
        }
        // Listeners are attached last because the endless-scroll listener needs the layoutManager
        // assigned just above.
        setViewsListeners()
    }

    private fun setupViews() {
        // The binding is stored before initializeToolbar reads its toolbar.
        issueListActivity = IssueListActivityBinding.inflate(layoutInflater)
        setContentView(issueListActivity.root)
        issueListActivity.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        initializeToolbar()
    }

    private fun restoreSavedState(savedInstanceState: Bundle) {
        // The presenter and the adapter both receive the restored list. isListEmpty and
        // onSaveInstanceState read the presenter's copy, while the adapter's copy is what gets
        // displayed.
        val issueList = savedInstanceState.getParcelableArrayList<Issue>(ISSUE_LIST) as List<Issue>
        presenter.setDataList(issueList)
        adapter?.setDataSet(issueList)
        // Restoring the page number keeps pagination going from where it stopped. When the saved
        // value is 1, showGhostModeIfNecessary will still show placeholders on the next refresh.
        presenter.nextPageNum = savedInstanceState.getIssueListPage()
        if (savedInstanceState.isEmptyView()) {
            showEmptyErrorView()
        }

        // Has effect only if a subclass enabled filters before onCreate reached this point.
        filterComponent?.onRestoreSavedState(savedInstanceState)
    }

    /**
     * Emptiness is judged by the presenter's data, not by what the adapter currently shows.
     */
    private fun isListEmpty(): Boolean {
        return presenter.getDataSet().isEmpty()
    }

    private fun refreshIssueList() {
        presenter.refresh()
    }

    protected fun setFiltersEnabled(isEnabled: Boolean) {
        filterComponent?.setFiltersEnabled(isEnabled)
    }

    private fun setViewsListeners() {
        with(issueListActivity) {
            // Pull-to-refresh goes straight to presenter.refresh and skips the isLoading guard;
            // scrolling to the end goes through getNextIssueList. The listener's page and count
            // arguments are not used.
            swipeRefreshLayout.setOnRefreshListener { refreshIssueList() }
            recyclerView.addOnScrollListener(object :
                    EndlessRecyclerViewScrollListener(layoutManager) {
                    override fun onLoadMore(
                        page: Int,
                        totalItemsCount: Int
                    ) {
                        getNextIssueList()
                    }
                })
        }
    }

    private fun initializeToolbar() {
        // Each toolbar setter returns the toolbar, so the fully configured toolbar is passed to
        // configureToolbar. A missing title extra gives an empty title.
        configureToolbar(
            issueListActivity.toolbarIssueListId.toolbar
                .attach(this)
                .setHomeAsUp(true)
                .setTitleVisible(true)
                .setTitle(intent.extras?.getListTitle().orEmpty())
        )
    }

    private fun showGhostModeIfNecessary() {
        // Ghost placeholders only while the first page is loading
        if (presenter.nextPageNum == 1) {
            issueListActivity.recyclerView.showGhostLoading()
        }
    }

    override fun trackScreen(vararg params: String) {
        // Every screen event carries the presenter's list identifier as the list id parameter.
        val trackingParams: MutableMap<String, String> =
            hashMapOf<String, String>().also { map ->
                map[getString(com.calnovo.sdk.R.string.an_param_list_id)] = presenter.publicationListIdentifier
            }
        // With extras present but no view type, the default 0 matches VIEW_TYPE_ISSUE_LIST. With
        // no extras at all, the value is null and neither branch logs.
        val listViewTypeId = intent.extras?.getListViewTypeId()
        when (listViewTypeId) {
            VIEW_TYPE_PUBLICATION_LIST -> {
                Analytics.logScreen(
                    getString(R.string.an_shop),
                    getString(R.string.an_publication_list),
                    trackingParams
                )
            }

            VIEW_TYPE_ISSUE_LIST -> {
                Analytics.logScreen(
                    getString(R.string.an_shop),
                    getString(R.string.an_issue_list),
                    trackingParams
                )
            }
        }
        // This check is separate from the one above, so a followed-publications list opened from
        // the profile can log two screen events.
        if (intent.extras?.getIssueListId() == "followed_publications" &&
            intent.getBooleanExtra(EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE, false)
        ) {
            Analytics.logScreen(
                getString(R.string.an_more),
                getString(R.string.an_screen_profile_favorites),
                trackingParams
            )
        }
    }

    private fun showSnackBar(message: String) {
        // Retrying from the snackbar still respects the isLoading guard in getNextIssueList.
        makeSnackbar(message, actionText = getString(R.string.retry)) {
            getNextIssueList()
        }?.show()
    }

    companion object {
        /**
         * Public so that launches expecting a result use the same request code that
         * onActivityResult checks.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE = 1011

        /**
         * Keys for the saved instance state Bundle.
         */
        private const val ISSUE_LIST = "ISSUE_LIST"
        private const val ISSUE_LIST_IDENTIFIER = "ISSUE_LIST_IDENTIFIER"
        private const val ISSUE_LIST_PAGE = "ISSUE_LIST_PAGE"
        private const val ISSUE_EMPTY_VIEW = "ISSUE_EMPTY_VIEW"

        /**
         * Keys for the launch intent extras read in this class.
         */
        private const val LIST_VIEW_TYPE_ID = "LIST_VIEW_TYPE_ID"
        private const val LIST_TYPE = "LIST_TYPE"
        private const val LIST_TITLE = "LIST_TITLE"

        const val EXTRA_FOLLOW_PUBLICATIONS_FROM_PROFILE = "FOLLOW_PUBLICATIONS_FROM_PROFILE"

        // Values of the LIST_VIEW_TYPE_ID extra
        private const val VIEW_TYPE_ISSUE_LIST = 0
        private const val VIEW_TYPE_PUBLICATION_LIST = 3

        /**
         * Result codes that onActivityResult treats as a successful read; they trigger a refresh.
         */
        private const val RESULTS_READER_ISSUE_VIEW_SUCCESS = 1000
        private const val RESULTS_READER_MOBILE_VIEW_SUCCESS = 1001

        private fun Bundle.setIssueListPage(page: Int) {
            putInt(ISSUE_LIST_PAGE, page)
        }

        private fun Bundle.setEmptyView(isEmptyViewShown: Boolean) {
            putBoolean(ISSUE_EMPTY_VIEW, isEmptyViewShown)
        }

        /**
         * Returns 0 if the key is absent. onSaveInstanceState always writes it, so restored states
         * carry the saved page.
         */
        private fun Bundle.getIssueListPage(): Int = getInt(ISSUE_LIST_PAGE)

        /**
         * The string getters default to an empty string, so callers never receive null from a
         * Bundle that exists.
         */
        private fun Bundle.getIssueListId(): String = getString(ISSUE_LIST_IDENTIFIER, "")

        private fun Bundle.getListViewTypeId(): Int = getInt(LIST_VIEW_TYPE_ID, 0)

        private fun Bundle.getListType(): String = getString(LIST_TYPE, "")

        private fun Bundle.getListTitle(): String = getString(LIST_TITLE, "")

        private fun Bundle.isEmptyView(): Boolean = getBoolean(ISSUE_EMPTY_VIEW, false)
    }
}
