/*
 * Contract the activity implements: two resource-backed strings and a render entry for page
 * states.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

interface AycrStartReadingView {

    val signInTitle: String

    fun render(state: SubscriptionPageState)

    val sourceScreen: String
}
