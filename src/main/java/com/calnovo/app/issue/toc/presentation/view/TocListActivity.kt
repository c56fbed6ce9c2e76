/*
 * Shows the stories of one issue in a staggered grid and hands the work to an injected presenter.
 * onCreate reads the issue and publication ids from the launch intent, sets up the toolbar, grid
 * and pull-to-refresh, then requests the list. The presenter answers through the view callbacks,
 * which fill the grid, toggle loading indicators or show errors. Both error callbacks clear the
 * grid and show an error view whose retry runs the load again. A tap on a story goes to the
 * presenter together with analytics names.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.TocListActivityBinding
import app.issue.toc.model.IssueTocInformationList
import com.calnovo.app.issue.toc.domain.model.TocStory
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract
import com.calnovo.app.issue.toc.presentation.TocListView
import com.calnovo.core.presentation.extension.disableItemAnimations
import com.calnovo.core.presentation.extension.hideContent
import com.calnovo.core.presentation.extension.hideGhostLoading
import com.calnovo.core.presentation.extension.hideProgress
import com.calnovo.core.presentation.extension.showProgress
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration

class TocListActivity : TocListActivityBase(), TocListView, TocIssueAdapter.TocIssueClickListener {
  companion object {
    const val REQUEST_CODE_TOC_LIST = 1021
    private const val EXTRA_ISSUE_ID = "ISSUE_ID"
    private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"

    /**
     * This marks a missing extra. loadIssues treats an issue id equal to it as an error instead of
     * calling the presenter.
     */
    private const val DEFAULT_VALUE = -1

    fun getCallingIntent(context: Context, issueId: Int, publicationId: Int): Intent =
            Intent(context, TocListActivity::class.java).apply {
              putExtra(EXTRA_ISSUE_ID, issueId)
              putExtra(EXTRA_PUBLICATION_ID, publicationId)
            }

    private fun Bundle.getIssueId() = this.getInt(EXTRA_ISSUE_ID, DEFAULT_VALUE)

    private fun Bundle.getPublicationId() = this.getInt(EXTRA_PUBLICATION_ID, DEFAULT_VALUE)
  }

  @Inject
  override lateinit var presenter: TocListPresenterContract

  /**
   * This is the list passed to the adapter. Every change to it here is followed by
   * notifyDataSetChanged so the grid redraws.
   */
  private val dataSet = mutableListOf<TocStory>()

  /**
   * The adapter is built on first use in setupRecyclerView, once the activity can serve as its
   * Context and listener.
   */
  private val adapter: TocIssueAdapter by lazy { TocIssueAdapter(this, dataSet, this) }

  private lateinit var toolbar: CalnovoToolbar
  private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
  private var issueId: Int = DEFAULT_VALUE
  private var publicationId: Int = DEFAULT_VALUE
  private lateinit var tocListActivity: TocListActivityBinding

  private fun getIntentParams() {
    issueId = intent.extras?.getIssueId() ?: DEFAULT_VALUE
    publicationId = intent.extras?.getPublicationId() ?: DEFAULT_VALUE
  }

  private fun hideTocList() {
    dataSet.clear()
    adapter.notifyDataSetChanged()
  }

  /**
   * Any error view is hidden first, so a retry starts clean. An issue id of -1 goes straight to
   * the error path, as with an intent that carried no extras.
   */
  private fun loadIssues() {
    hideErrorView()
    if (issueId != DEFAULT_VALUE) {
      presenter.getIssueTocInformationList(issueId)
    } else {
      onUnexpectedError()
    }
  }

  /**
   * The grid is emptied before the error view is shown, so no stale stories remain. The retry
   * lambda calls loadIssues again.
   */
  private fun onError() {
    hideTocList()
    showNetworkErrorView(tocListActivity.errorView.errorView) { loadIssues() }
  }

  private fun setupRecyclerView() {
    val recyclerView = tocListActivity.recyclerView
    // The column count comes from an integer resource that can vary by configuration, and
    // onConfigurationChanged reads it again.
    staggeredGridLayoutManager =
        StaggeredGridLayoutManager(recyclerView.resources.getInteger(R.integer.articles_column_count),
            StaggeredGridLayoutManager.VERTICAL)
    recyclerView.layoutManager = staggeredGridLayoutManager
    recyclerView.addItemDecoration(SpacingItemDecoration(this,
        com.calnovo.sdk.R.dimen.grid_item_margin))
    recyclerView.adapter = adapter
    recyclerView.disableItemAnimations()
  }

  private fun setupSwipeToRefresh() {
    tocListActivity.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
    tocListActivity.swipeRefreshLayout.setOnRefreshListener { loadIssues() }
  }

  private fun setupToolbar() {
    toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
    with(toolbar) {
      attach(this@TocListActivity)
          .setHomeAsUp(true)
          .setTitleVisible(true)
          .setTitle(getString(R.string.in_this_issue_title))
    }
  }

  override fun hideLoading() {
    tocListActivity.swipeRefreshLayout.isRefreshing = false
    tocListActivity.recyclerView.hideGhostLoading()
  }

  override fun hideProgressLoading() {
    hideProgress()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Changes the span count of the existing manager instead of building a new one. The null check
    // covers a call before setupRecyclerView.
    staggeredGridLayoutManager?.let { it.spanCount = resources.getInteger(R.integer.articles_column_count) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before any setup step touches its views, and the ids must be read
    // before loadIssues and trackScreen use them.
    tocListActivity = TocListActivityBinding.inflate(layoutInflater)
    setContentView(tocListActivity.root)
    getIntentParams()
    setupToolbar()
    setupRecyclerView()
    setupSwipeToRefresh()
    loadIssues()
    presenter.trackScreen(issueId, publicationId)
  }

  override fun onNetworkError() {
    onError()
  }

  override fun onTocIssueClicked(view: View, issueToc: TocStory, position: Int) {
    val screenName = getString(R.string.an_screen_issue_stories_list)
    val listName = getString(R.string.an_list_recent_issues)
    presenter.openStory(publicationId, issueId, issueToc.id, listName, position, screenName)
  }

  override fun onUnexpectedError() {
    onError()
  }

  override fun showForbiddenDownloadError(downloadsLeft: Int, maxDownloads: Int) {
    ForbiddenDownloadDialogFragment.newInstance(downloadsLeft, maxDownloads)
        .show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
  }

  /**
   * Hides the list content and starts the refresh spinner. hideLoading stops the spinner and the
   * ghost loading.
   */
  override fun showLoading(isLoading: Boolean) {
    tocListActivity.recyclerView.hideContent()
    tocListActivity.swipeRefreshLayout.isRefreshing = true
  }

  override fun showProgressLoading() {
    showProgress()
  }

  override fun showTocList(issueTocInformationList: IssueTocInformationList) {
    // The whole list is replaced, not appended to, so a refresh shows only the latest items.
    dataSet.clear()
    dataSet.addAll(issueTocInformationList.items as List<TocStory>)
    adapter.notifyDataSetChanged()
  }
}
