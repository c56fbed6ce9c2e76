/*
 * Shows the recommended-issue list screen through RecommendationsIssueListPresenter and reports
 * taps on issue cards. A tap goes through trackClick, which turns the issue's ids and position
 * into strings. It then logs an analytics click event and forwards the click to the presenter for
 * the recommendations service. getCallingIntent builds the launch intent, which carries the title
 * and the publication id.
 */
package com.calnovo.app.issue.recommendation.presentation

import android.content.Context
import android.content.Intent
import app.analytics2.Analytics
import com.ten.stereophilemag.R
import app.issue.model.Issue
import javax.inject.Inject

class RecommendedIssuesListActivity : RecommendedIssuesListBaseActivity() {

  @Inject
  override lateinit var presenter: RecommendationsIssueListPresenter

  override fun trackClick(
    issueView: Issue,
    issueListIdentifier: String,
    position: Int,
    listName: String?,
  ) {
    // The caller's list name becomes the scenario for the recommendation click, while the
    // analytics list name and source screen are sent blank.
    trackClickIssueProfileCard(
      publicationId = issueView.publicationId.toString(),
      issueId = issueView.issueId.toString(),
      recommendationId = issueView.recommendationId,
      clickedCardPosition = position.toString(),
      clickedListName = "",
      sourceScreen = "",
      scenario = listName,
    )
  }

  override fun trackScreen(vararg params: String) {
    // The parameters are collected here, but no screen event is sent.
    val screenParams = HashMap<String, String?>()
    screenParams[getString(R.string.an_param_publication_id)] = presenter.publicationListIdentifier
  }

  private fun trackClickIssueProfileCard(
    publicationId: String,
    issueId: String,
    recommendationId: String?,
    clickedCardPosition: String,
    clickedListName: String,
    sourceScreen: String,
    scenario: String?,
  ) {
    val params = HashMap<String, String>()
    params[getString(R.string.an_param_publication_id)] = publicationId
    params[getString(R.string.an_param_issue_id)] = issueId
    params[getString(R.string.an_param_clicked_card_position)] = clickedCardPosition
    params[getString(R.string.an_param_clicked_list_name)] = clickedListName
    params[getString(com.calnovo.sdk.R.string.an_param_source_screen)] = sourceScreen
    Analytics.logEvent(getString(R.string.an_click_issue_profile_card), params)
    // publicationId is built from an Int in trackClick, so converting it back with toInt succeeds
    // for values coming from that path.
    presenter.recClickEvent(scenario, publicationId.toInt(), recommendationId)
  }

  companion object {
    /**
     * The publication id is stored under the ISSUE_LIST_IDENTIFIER key, not a publication key, so
     * a reader of the intent must look it up by that name.
     */
    fun getCallingIntent(context: Context, title: String, publicationId: String): Intent {
      val intent = Intent(context, RecommendedIssuesListActivity::class.java)
      intent.putExtra("LIST_TITLE", title)
      intent.putExtra("ISSUE_LIST_IDENTIFIER", publicationId)
      return intent
    }
  }
}
