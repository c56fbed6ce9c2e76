/*
 * Gates the review request on login state. showReviewPrompt is an alias that runs the same check,
 * so both entry points behave the same way.
 */
package com.calnovo.app.review

import app.session.prefs.UserPreferences

/**
 * Asks Play for the in-app review card; only signed-in readers are asked.
 */
class PlayStoreReviewInteractor(
    private val reviewFlowManager: ReviewFlowManager,
    private val userManager: UserPreferences,
) {

    fun requestReview() {
        if (userManager.isUserLogged()) {
            reviewFlowManager.launchReviewFlow()
        }
    }

    fun showReviewPrompt() = requestReview()
}
