/*
 * One hook that reports an event id with the screen it came from.
 */
package com.calnovo.app.profile.account.base.presentation.custom

/**
 * Presenters of the auth buttons and labels track their click events through this.
 */
interface AnalyticsEventTracker {
    fun trackEvent(eventId: Int, paramSourceScreen: String)
}
