/*
 * Wraps Play's ReviewManager for one activity. launchReviewFlow first requests a review flow
 * asynchronously and, once that completes, launches it over the activity.
 */
package com.calnovo.app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import timber.log.Timber

/**
 * Runs Google Play's in-app review flow over the given activity. Play decides whether the card is
 * actually shown (quota), so a finished flow says nothing about the user's answer.
 */
class ReviewFlowManager(private val activity: Activity) {

    private val reviewManager = ReviewManagerFactory.create(activity)

    fun launchReviewFlow() {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // The request completes later, so the activity may be finishing by then, and in
                // that case the launch is skipped.
                if (!activity.isFinishing) {
                    reviewManager.launchReviewFlow(activity, request.result)
                }
            } else {
                Timber.w(request.exception, "In-app review request failed")
            }
        }
    }
}
