/*
 * Builds reader analytics events and hands them to CalnovoAnalyticsRepository, keying both events
 * and parameters by string resource ids rather than literal names. Each public method fills a
 * SparseArray of parameter values and passes it along with an event resource id. The
 * click-overview event gets its parameters from a private builder. That builder adds the reading
 * mode only when one is given, turning it into a localized string through the Application.
 */
package com.calnovo.sdk.base.domain.analytics

import android.app.Application
import android.util.SparseArray
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import javax.inject.Inject
import analytics.CalnovoAnalyticsRepository

class ReaderAnalytics @Inject constructor(
        private val analyticsRepository: CalnovoAnalyticsRepository,
        private val application: Application) {

    fun sendEngagedReadingEvent(source: String, isPaywall: Boolean) {
        val bundle = SparseArray<String>()
        bundle.put(R.string.zsdk_an_param_source_reader_type, source)
        // The paywall flag is sent as the text "true" or "false".
        bundle.put(R.string.zsdk_an_param_paywall, isPaywall.toString())
        analyticsRepository.logEvent(R.string.zsdk_an_event_engaged_reading, bundle)
    }

    fun sendReaderTimeEvent(readingTime: Long) {
        val bundle = SparseArray<String>()
        bundle.put(R.string.an_param_reading_time, readingTime.toString())
        analyticsRepository.logEvent(R.string.an_event_reading_time, bundle)
    }

    fun trackClickOverview(publicationId: Int, issueId: Int, readingMode: ReadMode?) {
        val bundle = clickOverviewParams(publicationId, issueId, readingMode)
        // Goes through trackEvent rather than the logEvent used by the other two events.
        analyticsRepository.trackEvent(R.string.zsdk_an_click_overview, bundle)
    }

    /**
     * Every mode other than PDF, null included, maps to the text-mode string.
     */
    private fun getReaderModeStringFrom(readingMode: ReadMode?) = application.getString(
            if (readingMode == ReadMode.PDF) R.string.zsdk_an_value_pdf_mode else R.string.zsdk_an_value_text_mode)

    private fun clickOverviewParams(publicationId: Int, issueId: Int, readingMode: ReadMode?): SparseArray<String> {
        val bundle = SparseArray<String>()
        bundle.put(R.string.zsdk_an_param_publication_id, publicationId.toString())
        bundle.put(R.string.zsdk_an_param_issue_id, issueId.toString())
        if (readingMode != null) {
            bundle.put(R.string.zsdk_an_param_reading_mode, getReaderModeStringFrom(readingMode))
        }
        return bundle
    }
}
