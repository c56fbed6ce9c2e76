/*
 * Declares what the magazine profile screen exposes. Part of it is methods that draw issue lists,
 * issue data, the table of contents, follow state and dialogs, and that hide ghost-mode
 * placeholders. The rest is read-only values such as the origin and source screen, foreground
 * state and whether the view is being recreated. IssueListBindingModule supplies this type by
 * casting the hosting Activity, so only an activity that implements it can receive the injection.
 * render takes a PurchaseStatus; VerifyOrderResponseCallback passes it Idle after an order is
 * verified.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import app.issue.model.IssueDetail
import app.purchase2.PurchaseStatus
import com.calnovo.app.base.domain.model.BaseItem

interface MagazineProfileHybridView {

    val signInTitle: String

    fun showRecentIssuesList(recentIssues: BaseItem)
    fun showSpecialIssuesList(specialIssues: BaseItem)
    fun showRecommendedIssues(issues: BaseItem)

    fun showPromoBox(promoBoxName: String)

    fun showIssueData(issueDetail: IssueDetail)
    fun showDownloadError(exception: Exception)
    fun showTocList(
        items: BaseItem,
        toc: Int,
        presentationStyle: Int
    )
    fun showFollowPublication(status: Boolean)
    fun followPublicationStatus(status: Boolean)

    val originScreen: String
    val sourceScreen: String

    /**
     * Takes no arguments, unlike MagazineProfileView.getIssueDetail, which needs a publication id.
     */
    fun getIssueDetail()

    fun confirmMagazineCheckout()

    fun showFollowedPublicationSuccess(resultCode: Int, publicationName: String)

    fun showMagazineSubscriptionOptions(
        issueDetail: IssueDetail,
        subscriptionState: ValidationState,
        sourceScreen: String?
    )

    /**
     * The action to run on acceptance is passed in as onConfirm, so the caller decides what
     * happens after the warning.
     */
    fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        onConfirm: () -> Unit
    )

    val openReaderFromIntent: Boolean

    fun showRecommendationsListGhostModeView()

    fun hideRecommendationsListGhostModeView()

    fun hideIssuesListGhostModeView()

    fun hideTocListGhostModeView()

    fun hideButtonsGhostMode()

    val isForeground: Boolean

    val isRecreatingView: Boolean

    fun render(purchaseStatus: PurchaseStatus)

    fun showFreePurchaseDialog(issueDetail: IssueDetail)

    fun openReadLatestIssueDialog(issueDetail: IssueDetail)

}
