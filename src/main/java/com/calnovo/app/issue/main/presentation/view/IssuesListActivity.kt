/*
 * Issue list screen backed by the injected BaseIssueListPresenter. getCallingIntent writes the
 * sort and user-id extras only when they are non-null, and initializePresenter copies each into
 * the presenter only when present, so the presenter otherwise keeps its defaults of null and -1.
 * The remaining extras use literal keys that this class does not read.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.content.Intent
import com.ten.stereophilemag.R
import com.calnovo.app.issue.main.presentation.BaseIssueListPresenter
import javax.inject.Inject

/**
 * Activity which shows the magazines's list in different containers.
 */
class IssuesListActivity : IssuesListActivityBase() {

  @Inject
  override lateinit var presenter: BaseIssueListPresenter

  override fun getSourceScreen(): String = getString(R.string.an_screen_profile_favorites)

  override fun initializePresenter() {
    // The base setup runs first, and only afterwards are the optional sort and user values
    // assigned to the presenter.
    super.initializePresenter()
    if (intent.hasExtra(EXTRA_SORT_BY)) {
      presenter.sortBy = intent.getStringExtra(EXTRA_SORT_BY)
    }

    if (intent.hasExtra(EXTRA_USER_ID)) {
      presenter.userId = intent.getLongExtra(EXTRA_USER_ID, -1L)
    }
  }

  companion object {
    private const val EXTRA_SORT_BY = "SORT_BY"
    private const val EXTRA_USER_ID = "EXTRA_USER_ID"

    fun getCallingIntent(
      context: Context,
      listId: String,
      title: String,
      type: String,
      listViewTypeId: Int,
      sortBy: String?,
      userId: Long?,
      isDeepLink: Boolean,
    ): Intent =
      Intent(context, IssuesListActivity::class.java).apply {
        putExtra("LIST_TITLE", title)
        putExtra("LIST_TYPE", type)
        putExtra("LIST_VIEW_TYPE_ID", listViewTypeId)
        putExtra("IS_DEEPLINK", isDeepLink)
        // Leaving the key out when the value is null is what makes hasExtra false on the receiving
        // side.
        sortBy?.let { putExtra(EXTRA_SORT_BY, sortBy) }
        userId?.let { putExtra(EXTRA_USER_ID, userId) }
        putExtra("ISSUE_LIST_IDENTIFIER", listId)
      }
  }
}
