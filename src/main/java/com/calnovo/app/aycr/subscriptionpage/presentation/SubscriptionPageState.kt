/*
 * UI states for the subscription page as a closed set, so a `when` over them can be exhaustive.
 * Only Loaded carries page content, and InternalError and Error carry failures.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

import app.zalritia.screen.AycrScreen

sealed class SubscriptionPageState {
    object Idle : SubscriptionPageState()
    object Loading : SubscriptionPageState()

    data class Loaded(
        val perks: List<String>,
        val aycrView: AycrScreen,
        val termsConditions: String? = null
    ) :
        SubscriptionPageState()

    object Done : SubscriptionPageState()
    /**
     * Holds a domain error instead of a Throwable, plus publication and issue ids that default to
     * null.
     */
    data class InternalError(
        val error: StartReadingError,
        val publicationId: Int? = null,
        val issueId: Int? = null
    ) : SubscriptionPageState()

    data class Error(val throwable: Throwable) : SubscriptionPageState()
}
