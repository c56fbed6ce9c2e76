/*
 * Builds intents for AycrStartReadingActivity from the application context and hands them to the
 * NavigationDispatcher to start. One path reads an issue and expects a result; the other opens the
 * subscription page.
 */
package app.zalritia.navigation

import android.app.Application
import android.content.Intent
import app.zalritia.screen.AycrScreen
import app.issue.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingActivity
import com.calnovo.app.base.navigator.NavigationDispatcher
import javax.inject.Inject

class AycrNavigator @Inject constructor(
    private val application: Application,
    private val dispatcher: NavigationDispatcher
) {

    fun navigateToAycrStartReading(
        issueId: Int,
        pageNumber: Int,
        view: AycrScreen,
        subscriptionState: ValidationState,
        issueDetail: IssueDetail,
        source: String? = null
    ) {
        // source defaults to null and is passed on unchanged with the other arguments.
        val callingIntent = AycrStartReadingActivity.getCallingIntent(
            application,
            issueId,
            pageNumber,
            view,
            subscriptionState,
            issueDetail,
            source
        )
        // Started for a result with request code 1022, so the screen handling the result must
        // check for that code.
        dispatcher.startActivityForResult(callingIntent, 1022)
    }

    /**
     * Uses the other getCallingIntent overload with a Long issue id and a fixed true flag, and
     * starts it without waiting for a result.
     */
    fun navigateToAycrSubscriptionPage(issueId: Long, showPaywall: Boolean, forceReload: Boolean = false) {
        val callingIntent = AycrStartReadingActivity.getCallingIntent(
            application, issueId, true, showPaywall, forceReload
        )
        dispatcher.startActivity(callingIntent)
    }
}
