/*
 * Lists the callbacks a subscription-modes screen takes from its presenter. They cover loading
 * state, a subscription list together with its validation state, terms and privacy links, purchase
 * completion and specific error messages, plus the screen's source name and sign-in title.
 */
package com.calnovo.app.issue.subscription.presentation

import app.issue.model.IssueDetail
import app.subscription.model.Subscription
import com.calnovo.app.base.presentation.view.LoadingView
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState

interface SubscriptionModesView : LoadingView {

    val sourceScreen: String

    val signInTitle: String

    fun hideSubscriptionInfo()

    fun onNetworkError()

    fun onUnexpectedError()

    fun dismissDialog()

    fun onClickTerms()

    fun onClickPolicy()

    fun onPurchaseCompleted()

    fun setInfoText(primaryText: Int, secondaryText: Int)

    fun showTermsAndPrivacyOptions(showTerms: Boolean, showPrivacy: Boolean)

    fun openReadLatestIssueDialog(issueDetail: IssueDetail)

    fun showSubscriptionList(subscriptions: List<Subscription>, validationState: ValidationState)

    fun showItemUnavailableError()

    fun showItemAlreadyOwnedError()

    fun showBillingUnavailableError()

    fun showGoogleInAppError()

    fun showMagazineSubscriptionError()

    /**
     * The title and message are Int values, as are both texts in setInfoText.
     */
    fun showForbiddenDownloadError(errorTitle: Int, errorMessage: Int)

    /**
     * Both loading methods are redeclared from LoadingView with unchanged signatures.
     */
    override fun hideLoading()

    override fun showLoading(show: Boolean)
}
