package com.calnovo.app.profile.account.loginservices.readerclause.presentation

import com.calnovo.app.profile.account.base.presentation.custom.AnalyticsEventTracker

/**
 * Interface to manage Reader Clause sign in and sign up.
 */

interface ReaderClausePresenter : AnalyticsEventTracker {
    /**
     * Function to manage Reader Clause clicks..
     */
    fun signInReaderClause()

    /**
     * Redeclared here only to narrow the tracker contract for this presenter; implementations take
     * the event id as a resource id.
     */
    override fun trackEvent(eventId: Int, paramSourceScreen: String)
}
