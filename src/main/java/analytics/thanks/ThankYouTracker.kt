/*
 * Sends analytics events from the order thank-you screen through CalnovoAnalyticsRepository, with
 * parameters keyed by string resource ids. The two click methods share one SparseArray builder.
 * trackScreen builds the same two parameters inline and picks the screen name from isSingleIssue.
 */
package analytics.thanks

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import javax.inject.Inject

class ThankYouTracker @Inject constructor(
    private val analytics: CalnovoAnalyticsRepository
) {

    /**
     * Each parameter is stored under its R.string integer id rather than a text key, so the
     * repository receives resource ids for both names and values' keys.
     */
    private fun trackingThankYouButtonsParams(issueId: String, publicationId: String) =
        SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
        }

    /**
     * The second argument is recorded under the publication id parameter.
     */
    fun trackBackToShop(issueId: String, orderResultView: String) {
        analytics.trackEvent(
            R.string.an_action_click_thank_you_go_to_shop,
            trackingThankYouButtonsParams(issueId, orderResultView)
        )
    }

    fun trackClickOpenIssue(issueId: String, orderResultView: String) {
        analytics.trackEvent(
            R.string.an_action_click_thank_you_open_issue,
            trackingThankYouButtonsParams(issueId, orderResultView)
        )
    }

    fun trackScreen(issueId: String, publicationId: String, isSingleIssue: Boolean) {
        val map = SparseArray<String>().apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
        }

        when {
            // Both branches send the an_shop category and the same map; only the screen resource
            // differs.
            isSingleIssue ->
                analytics.trackScreen(R.string.an_shop, R.string.an_issue_thanks, map)
            else -> analytics.trackScreen(R.string.an_shop, R.string.an_subs_thanks, map)
        }
    }
}
