/*
 * Contract the start-reading activity drives: onCreate calls initializePresenter and trackScreen,
 * passes storefront or issue data, then calls renderWithAycrView or load. The subscribe button
 * calls onClick.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

import app.zalritia.screen.AycrScreen
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import app.issue.model.IssueDetail

interface AycrStartReadingPresenter : Presenter {

    fun navigationIsFromStorefront(isFromStorefront: Boolean)

    fun initializePresenter()

    fun trackScreen()

    fun load()

    fun renderWithAycrView(aycrScreen: AycrScreen)

    fun onClick()

    fun isGooglePurchase(): Boolean

    fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, campaignCode: String, isFreeTrial: Boolean)

    /**
     * With no intent extras, issueId and campaignCode come in null and publicationId comes in -1.
     */
    fun setIssueData(publicationId: Int, issueId: Int?, campaignCode: String?)

    override fun onDestroy()

    fun setIssueAndSubscription(issue: IssueDetail, validationState: ValidationState)

    fun getPriceAfterTrialInformation(productId: Long, isFreeTrial: Boolean)

    fun cancelTask(task: CalnovoTask)
}
