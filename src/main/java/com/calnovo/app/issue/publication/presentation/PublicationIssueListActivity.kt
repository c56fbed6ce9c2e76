/*
 * Opens a publication's issue list filtered by a classification that travels in the starting
 * intent: 0 means back issues and 1 means special issues. Before each page load, the activity
 * reads the classification from the intent and sets it on the presenter, which passes it on to the
 * interactor. The analytics overrides read the same extra to choose screen and list names. No
 * extra, or a missing intent bundle, is treated as 0 for loading, but analytics treats it
 * differently.
 */
package com.calnovo.app.issue.publication.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.Analytics
import app.issue.model.Issue
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.presenter.Presenter
import javax.inject.Inject

/**
 * Lists the issues of a publication, either its back issues or its special issues depending on
 * the classification passed in the calling intent.
 */
class PublicationIssueListActivity : PublicationIssueListBaseActivity() {

    companion object {

        private const val EXTRA_ISSUE_CLASSIFICATION = "ISSUE_CLASSIFICATION"

        /**
         * An absent extra reads as 0, the back-issue value.
         */
        private fun getIssueClassification(extras: Bundle) =
            extras.getInt(EXTRA_ISSUE_CLASSIFICATION, 0)

        /**
         * Static method responsible for taking the necessary arguments and packaging them into an
         * Intent which will be used to start the Activity.
         */
        fun getCallingIntent(
            context: Context,
            recentIssuesLabel: String,
            specialIssuesLabel: String,
            issueClassification: Int,
            publicationListIdentifier: Int
        ): Intent {
            val callingIntent = Intent(context, PublicationIssueListActivity::class.java)

            // Only 0 selects the recent-issues label; every other value, not only 1, gets the
            // special-issues label.
            val adjustedTitle = if (issueClassification == 0) {
                recentIssuesLabel
            } else {
                specialIssuesLabel
            }

            // These two keys are plain literals, unlike the classification key, so any code that
            // reads them must use the same strings.
            callingIntent.putExtra("LIST_TITLE", adjustedTitle)
            // The Int identifier is stored as a String, so it must be read back as a String extra.
            callingIntent.putExtra("ISSUE_LIST_IDENTIFIER", publicationListIdentifier.toString())
            callingIntent.putExtra(EXTRA_ISSUE_CLASSIFICATION, issueClassification)

            return callingIntent
        }

    }

    @Inject override lateinit var presenter: PublicationIssueListPresenter

    fun getPublicationPresenter(): PublicationIssueListPresenter {
        return presenter
    }

    /*
        Analytics
    */
    override fun trackClick(issueView: Issue, issueListIdentifier: String, position: Int, cydenexIdentifier: String?) {
        with(issueView) {
            val p1 = publicationId.toString()
            val p2 = issueId.toString()
            val p3 = position.toString()

            val extras = intent.extras
            // With no extras the classification is null, which falls through to the else branch
            // below.
            val issueClassification = if (extras != null) {
                getIssueClassification(extras)
            } else null

            val p4: String
            val p5: String
            when (issueClassification) {
                0 -> {
                    p4 = getString(R.string.an_screen_back_issues_list)
                    p5 = getString(R.string.an_back_issue_list)
                }
                1 -> {
                    p4 = getString(R.string.an_screen_special_issues_list)
                    p5 = getString(R.string.an_special_issue_list)
                }
                else -> {
                    // For example, classification 2 or missing extras still logs the click event,
                    // but with an empty source screen and list name.
                    p4 = ""
                    p5 = ""
                }
            }
            trackClickIssueProfileCard(p1, p2, p3, p4, p5)
        }
    }

    private fun trackClickIssueProfileCard(publicationId: String, issueId: String, position: String, sourceScreen: String, clickedListName: String) {

        val params = HashMap<String, String>().apply {
            put(getString(R.string.an_param_publication_id), publicationId)
            put(getString(R.string.an_param_issue_id), issueId)
            put(getString(R.string.an_param_clicked_card_position), position)
            put(getString(R.string.an_param_clicked_list_name), clickedListName)
            // Unlike the other parameter names, the source-screen name comes from the sdk module's
            // resources.
            put(getString(com.calnovo.sdk.R.string.an_param_source_screen), sourceScreen)
        }
        Analytics.logEvent(getString(R.string.an_click_issue_profile_card), params)
    }

    override fun trackScreen(vararg params: String) {
        val params = HashMap<String, String>().apply {
            put(getString(R.string.an_param_publication_id), getPublicationPresenter().publicationListIdentifier)
        }
        val extras = intent.extras
        val issueClassification = if (extras != null) {
            getIssueClassification(extras)
        } else null

        // Only 0 and 1 log a screen; any other value or missing extras logs nothing here, whereas
        // trackClick still logs its event.
        when (issueClassification) {
            0 -> {
                Analytics.logScreen(getString(R.string.an_shop), getString(R.string.an_back_issue_list), params)
            }
            1 -> {
                Analytics.logScreen(getString(R.string.an_shop), getString(R.string.an_special_issue_list), params)
            }
        }
    }

    override fun getNextIssueList() {
        val extras = this.intent.extras
        // The classification is read from the intent again on every call and pushed through the
        // presenter into the interactor before the base class loads the next page, so each request
        // carries the current filter.
        getPublicationPresenter().classification = if (extras != null) getIssueClassification(extras) else 0
        super.getNextIssueList()
    }

}
