/*
 * Declares what the subscription-modes presenter handles for its view: taps on terms, privacy and
 * subscription options, resuming a subscription, loading issue details, and cancelling tasks on
 * teardown.
 */
package com.calnovo.app.issue.subscription.presentation

import app.issue.model.IssueDetail
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface SubscriptionModesPresenterContract : Presenter {

    fun onClickPrivacyPolicy()

    fun onClickTermsConditions()

    /**
     * Name and code default to null, so a caller may pass only the tapped position.
     */
    fun onClickMagazineMultiSubscriptionDialogOption(
        position: Int,
        name: String? = null,
        code: String? = null
    )

    fun resumeMagazineSubscription()

    fun initializePresenter()

    fun isGooglePurchase(): Boolean

    /**
     * Without an issueDetail the issue of the publication is loaded first; without a
     * subscriptionState it is validated again.
     */
    fun getIssueDetail(
        issueDetail: IssueDetail? = null,
        subscriptionState: ValidationState? = null,
        publicationId: Int,
        campaignCode: String?
    )

    /**
     * Redeclared from Presenter without changing its signature.
     */
    override fun onDestroy()

    fun cancelTask(task: CalnovoTask)
}
