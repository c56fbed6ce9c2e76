/*
 * Sends analytics through CalnovoAnalyticsRepository, passing event parameters as a SparseArray
 * keyed by the string resource id of each parameter name. One method tracks a category click on an
 * issue profile, and the other tracks a screen with the same issue and publication ids.
 */
package app.analytics

import analytics.CalnovoAnalyticsRepository
import android.util.SparseArray
import com.ten.stereophilemag.R
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {
    fun trackEventClickCategoryIssueProfile(publicationId: String, issueId: String, categoryId: String) {
        // Capacity 3 matches the three parameters put below. Keys are resource ids, so each
        // parameter name is stored once.
        SparseArray<String>(3).apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
            // This parameter key comes from the SDK's resources rather than the app's.
            put(com.calnovo.sdk.R.string.an_param_category_id, categoryId)
        }.let { sparseArray ->
            calnovoAnalyticsRepository.trackEvent(
                R.string.an_click_category_issue_profile,
                sparseArray,
            )
        }
    }

    fun trackScreen(publicationId: String, issueId: String) {
        // Same issue and publication keys as the click event, without the category.
        SparseArray<String>(2).apply {
            put(R.string.an_param_issue_id, issueId)
            put(R.string.an_param_publication_id, publicationId)
        }.let { sparseArray ->
            calnovoAnalyticsRepository.trackScreen(
                R.string.an_shop,
                com.calnovo.sdk.R.string.an_more_screen,
                sparseArray,
            )
        }
    }
}
