package com.calnovo.app.reader.domain.model

/**
 * Where the metered paywall banner of the reader leads.
 */
sealed class PaywallState {
    /**
     * The magazine profile of the issue.
     */
    object MeteredPaywallState : PaywallState()

    /**
     * The all-you-can-read subscription page.
     */
    object AycrSubscriptionState : PaywallState()
}
