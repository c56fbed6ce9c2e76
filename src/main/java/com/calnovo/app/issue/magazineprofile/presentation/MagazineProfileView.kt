/*
 * Declares the magazine profile presenter's contract, which extends Presenter. One part is actions
 * that load an issue, check single-issue and subscription access, make a free purchase, follow or
 * share, and cancel a download. The other part is navigation and tracking handlers. These are
 * function-typed properties, so callers can hand them over as values without wrapping them in
 * lambdas. IssueListBindingModule binds MagazineProfilePresenter to this interface in the activity
 * component.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.view.View
import com.calnovo.app.issue.entitlements.validation.issue.IssueAccessState
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import app.issue.model.Issue
import app.issue.model.IssueDetail
import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.services.model.request.PurchaseMode

interface MagazineProfileView : Presenter {

    /**
     * Writable and nullable through the interface, so any holder of this contract can change or
     * clear the purchase mode.
     */
    var purchaseMode: PurchaseMode?

    fun initializePresenter()

    // region presenter actions
    fun getIssueDetail(
        publicationId: Int,
        issueId: Int? = null,
        campaignCode: String? = null
    )

    /**
     * The callbacks default to null and the flag defaults to false, so a caller may start the
     * check without receiving its outcome.
     */
    fun getSingleIssueStatus(
        issueDetail: IssueDetail,
        sourceScreen: String? = null,
        onValidationStateSuccess: ((IssueAccessState) -> Unit)? = null,
        onValidationStateError: (() -> Unit)? = null,
        isUserSubscriptionValidation: Boolean = false
    )

    /**
     * onSuccess receives the same ValidationState type that
     * MagazineProfileHybridView.showMagazineSubscriptionOptions takes.
     */
    fun getSubscriptionStatus(
        issueDetail: IssueDetail,
        sourceScreen: String? = null,
        onSuccess: ((ValidationState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        userCloseSubscription: Boolean = false
    )

    fun refreshMagazineStatus()

    fun makeFreePurchase()

    fun cancelDownload()

    fun onClickFollowPublicationButton()

    /**
     * Redeclares the Presenter lifecycle method as part of this contract.
     */
    override fun onDestroy()
    val onClickSubscriptionButton: (sourceScreen: String?) -> Unit
    /**
     * The Boolean tells the handler whether the tap is the free-purchase path or a regular
     * single-issue purchase.
     */
    val onClickSingleIssueButton: (isFreePurchase: Boolean) -> Unit
    fun onClickReaderClauseButton()
    fun onClickShareButton()

    val isGooglePurchase: Boolean

    // endregion

    val isReaderClausedApp: Boolean

    // region view actions
    val openIssueCover: (
        view: View,
        issueId: String,
        publicationTitle: String
    ) -> Unit

    val openIssueCategory: (
        publicationId: Int,
        categoryId: String,
        title: String,
        publicationTitle: String
    ) -> Unit

    val openPublicationIssueList: (
        publicationId: Int,
        issueId: Int
    ) -> Unit

    val openRecommendationsList: (
        title: String,
        publicationId: Int
    ) -> Unit

    val openIssueMoreInfo: (issueId: Int, publicationId: Int) -> Unit
    val openTocList: (issueId: Int, publicationId: Int) -> Unit
    val openTocStory: (
        tocStoryId: Int,
        position: Int,
        listName: String,
        issueId: Int,
        publicationId: Int,
        recommendationId: String?
    ) -> Unit

    /**
     * The Boolean chooses whether the reader opens on the first issue.
     */
    val openReader: (openFirstIssue: Boolean) -> Unit

    /**
     * Tracks the tapped card (its position and list) and opens the issue's detail screen.
     */
    val openIssueDetail: ((
        issue: Issue,
        view: View,
        sourceScreen: String,
        position: Int,
        listName: String
    ) -> Unit)
    // endregion

    fun cancelTask(task: CalnovoTask)

    val trackShowRecommendActionEventYusp: () -> Unit

    // region feature flags
    val hasShareOption: Boolean
    /**
     * Feature flags are read-only values, so views can only query them through this interface.
     */
    val hasFollowPublication: Boolean
    // endregion

}
