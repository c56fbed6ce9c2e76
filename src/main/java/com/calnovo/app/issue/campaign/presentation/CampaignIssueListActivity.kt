/*
 * Campaign issue list screen. The companion builds the launching intent with list id, title,
 * campaign code and deep-link flag, and the activity later reads those extras back to configure
 * the injected presenter and to fill analytics attributes. The campaign code is stored under a
 * private key and read through a Bundle extension that falls back to an empty string when the key
 * is absent.
 */
package com.calnovo.app.issue.campaign.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics2.Analytics
import app.issue.model.Issue
import com.ten.stereophilemag.R
import javax.inject.Inject

class CampaignIssueListActivity :
    HiltCampaignIssueListActivityBase() {

    @Inject
    override lateinit var presenter: CampaignIssueListPresenter

    override fun initializePresenter() {
        super.initializePresenter()
        // Read through the extras bundle, so a missing bundle leaves campaignCode null rather than
        // empty.
        presenter.campaignCode = intent.extras?.getCampaignCode()
        // The filter component is shown only for the Calnovo project build.
        if (presenter.isCalnovoProject) {
            enableFilterComponent(presenter)
        }
    }

    override fun trackClick(
        issueView: Issue,
        issueListIdentifier: String,
        position: Int,
        sourceScreen: String?
    ) {
        val attributes = HashMap<String, String>()
        // Each attribute key comes from a string resource; missing extras become empty strings
        // through orEmpty, so the map never holds null values.
        attributes[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra("LIST_TITLE").orEmpty()
        attributes[getString(R.string.an_param_clicked_card_type)] = intent.getStringExtra("LIST_TYPE").orEmpty()
        // The campaign code is read again from the extras here rather than from the presenter, and
        // is empty when the bundle is absent.
        attributes[getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id)] = intent.extras?.getCampaignCode().orEmpty()
        attributes[getString(R.string.an_param_clicked_card_position)] = position.toString()
        attributes[getString(com.calnovo.sdk.R.string.an_param_list_id)] = issueListIdentifier
        attributes[getString(R.string.an_param_issue_id)] = issueView.issueId.toString()
        attributes[getString(R.string.an_param_publication_id)] = issueView.publicationId.toString()
        attributes[getString(com.calnovo.sdk.R.string.an_param_publication_name)] = issueView.publicationName.orEmpty()

        Analytics.logEvent(getString(R.string.an_click_campaign_page_card), attributes)
    }

    override fun trackScreen(vararg params: String) {
        val attributes = HashMap<String, String>()
        attributes[getString(R.string.an_param_clicked_list_name)] = intent.getStringExtra("LIST_TITLE").orEmpty()
        attributes[getString(com.calnovo.sdk.R.string.an_param_banner_campaign_id)] = intent.extras?.getCampaignCode().orEmpty()

        Analytics.logEvent(getString(R.string.an_action_show_campaign_page), attributes)
    }

    companion object {
        private const val EXTRA_CAMPAIGN_CODE = "EXTRA_CAMPAIGN_CODE"

        private fun Bundle.getCampaignCode(): String = getString(EXTRA_CAMPAIGN_CODE, "")

        fun getCallingIntent(
            context: Context,
            listId: String,
            title: String,
            campaignCode: String,
            isDeepLink: Boolean
        ): Intent {
            return Intent(context, CampaignIssueListActivity::class.java).apply {
                // These string keys must match the ones read back in trackClick and trackScreen;
                // ISSUE_LIST_IDENTIFIER and IS_DEEPLINK are not read in this class.
                putExtra("ISSUE_LIST_IDENTIFIER", listId)
                putExtra("LIST_TITLE", title)
                putExtra(EXTRA_CAMPAIGN_CODE, campaignCode)
                putExtra("IS_DEEPLINK", isDeepLink)
            }
        }
    }
}
