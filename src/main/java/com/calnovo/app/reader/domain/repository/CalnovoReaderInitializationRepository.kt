/*
 * Declares the setup contract only. readerConfiguration is a read-only property that exposes a
 * builder, so callers adjust settings on that builder rather than replacing it.
 */
package com.calnovo.app.reader.domain.repository

import app.analytics2.trackers.Tracker
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProPreferences

/**
 * Sets up the reader SDK at application start: its configuration, analytics trackers and the
 * callback run when a reader finishes an issue.
 */
interface CalnovoReaderInitializationRepository {
    val readerConfiguration: CalnovoConfiguration.Builder
    fun addAnalyticTracker(tracker: Tracker)
    fun initializeReader()
    fun setThankYouCallbackAction(action: (CalnovoProPreferences.IssueViewIdentifier) -> Unit)
}
