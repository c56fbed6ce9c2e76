/*
 * Reports a screen view to the injected analytics repository, taking both the category and the
 * screen name from the application's string resources.
 */
package app.cydenex

import android.app.Application
import com.ten.stereophilemag.R
import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository as AnalyticsRepository

class CydenexSelectorTracker @Inject constructor(
    private val application: Application,
    private val analytics: AnalyticsRepository
) {

    fun trackCydenexSelectorScreen() {
        analytics.trackScreen(
            category = application.getString(R.string.an_more),
            name = application.getString(R.string.an_international_store)
        )
    }
}
