/*
 * Shows one magazine issue's profile screen. The screen holds the cover, name, category,
 * description, table of contents and related issue lists, plus the buy and subscribe buttons. An
 * injected presenter drives it, and this activity is its view. onCreate fills what it can from the
 * Issue in the launch intent, shows shimmer placeholders, and asks the presenter for the full
 * issue detail. The presenter answers through the show* callbacks and render, which replace the
 * placeholders and then restyle and reposition the buttons. Sign-in and purchase results set
 * one-shot flags that isRecreatingView reads, and they trigger a status refresh.
 */
package com.calnovo.app.issue.magazineprofile.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.adapter.StoryListAdapter
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogListener
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogListener
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog
import com.calnovo.app.issue.subscription.presentation.SubscriptionWarningDialog
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.core.presentation.extension.clearTextListeners
import com.calnovo.core.presentation.extension.createSnackbar
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideLoading
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.isGone
import com.calnovo.core.presentation.extension.isTabletLayout
import com.calnovo.core.presentation.extension.isVisible
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.loadPlaceholder
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showLoading as showLoadingView
import com.calnovo.core.presentation.extension.toImageUrl
import com.calnovo.core.presentation.extension.toImageUrlOrDefault
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.services.model.request.PurchaseMode
import app.analytics2.Analytics
import com.calnovo.app.storefront.domain.model.Category
import app.ui.binding.MagazineProfileActivityBinding
import app.issue.model.Issue
import app.issue.model.IssueDetail
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import com.calnovo.app.base.dialog.DialogNavigator
import app.purchase2.ErrorType
import app.purchase2.PurchaseStatus
import extensions.setTextViewWithSubstringBold
import timber.log.Timber
import app.issue.toc.model.TocStory2
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements several listener interfaces, so the activity itself receives TOC item clicks, dialog
 * callbacks and toolbar share/follow clicks. Each one is forwarded to the presenter.
 */
class MagazineProfileActivity : HiltMagazineProfileActivity(),
    MagazineProfileHybridView,
    StoryListAdapter.OnRecyclerItemClickListener,
    SubscriptionModesDialogListener,
    ReadLatestIssueDialogListener,
    ForbiddenDownloadDialogFragment.ForbiddenDownloadDialogListener,
    FreePurchaseDialog.FreePurchaseListener,
    CalnovoToolbar.OnShareClickListener,
    CalnovoToolbar.OnFollowPublicationClickListener {

    companion object {
        const val REQUEST_CODE_FEATURED_ARTICLES: Int = 1002
        /**
         * Request code that onActivityResult recognises. A RESULT_OK for it only passes RESULT_OK
         * on to the caller and sets neither recreation flag.
         */
        const val REQUEST_CODE_MAGAZINE_PROFILE: Int = 1011
        /**
         * Intent extra keys. The "IS_DEEPLINK" key is written as a literal in both factories and
         * in isDeepLink, so all three places must change together.
         */
        private const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        private const val EXTRA_ISSUE_VIEW = "ISSUE_VIEW"
        private const val EXTRA_OPEN_READER = "OPEN_READER"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ORIGIN = "ORIGIN"
        private const val EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE = "AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE"
        /**
         * Builds the launch intent from a full Issue. Optional values are written only when
         * non-null, so the readers fall back to their defaults: a null campaign code and origin,
         * and openReader false. IS_DEEPLINK is written on every call.
         */
        fun getCallingIntent(
            context: Context,
            issue: Issue,
            anSourceScreen: String? = null,
            campaignCode: String? = null,
            isDeepLink: Boolean = false,
            openReader: Boolean? = null,
            origin: String? = null
        ) = Intent(context, MagazineProfileActivity::class.java).apply {
            putExtra(EXTRA_ISSUE_VIEW, issue)
            campaignCode?.let { putExtra(EXTRA_CAMPAIGN_CODE, campaignCode) }
            anSourceScreen?.let { putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, anSourceScreen) }
            putExtra("IS_DEEPLINK", isDeepLink)
            openReader?.let { putExtra(EXTRA_OPEN_READER, openReader) }
            origin?.let { putExtra(EXTRA_ORIGIN, origin) }
        }

        /**
         * Launches by publication id alone, with no Issue extra. getIssueDetail then takes its
         * publication-id branch, and everything that reads issueViewFromIntent (toolbar prefill,
         * TOC clicks, tracking ids) finds null.
         */
        fun getCallingIntent(context: Context, publicationId: Int, sourceScreen: String, isDeepLink: Boolean) =
            Intent(context, MagazineProfileActivity::class.java).apply {
                putExtra(EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE, sourceScreen)
                putExtra("IS_DEEPLINK", isDeepLink)
                putExtra(EXTRA_PUBLICATION_ID, publicationId)
            }

        /**
         * Bundle.getInt returns 0 when the key is missing, so a bundle without this extra yields
         * publication id 0.
         */
        private fun getPublicationId(bundle: Bundle) =
            bundle.getInt(EXTRA_PUBLICATION_ID)

        private fun getCampaignCode(bundle: Bundle) =
            bundle.getString(EXTRA_CAMPAIGN_CODE)

        /**
         * Returns null when the intent carried no Issue, as with the publication-id factory.
         */
        private fun getIssue(bundle: Bundle) =
            bundle.getParcelable<Issue>(EXTRA_ISSUE_VIEW)

        private fun getOrigin(bundle: Bundle): String? =
            bundle.getString(EXTRA_ORIGIN)

        /**
         * Missing extra reads as false, matching the openReader null case in the first factory.
         */
        private fun getOpenReader(bundle: Bundle): Boolean =
            bundle.getBoolean(EXTRA_OPEN_READER, false)

        private fun isDeepLink(bundle: Bundle): Boolean =
            bundle.getBoolean("IS_DEEPLINK", false)
    }

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Presenter that receives every user action in this class. It is first used in onCreate
     * through initializePresenter, so nothing here touches it earlier.
     */
    @Inject
    override lateinit var presenter: MagazineProfileView

    /**
     * View binding, assigned in onCreate before any view access. A callback that reached it before
     * inflation would throw UninitializedPropertyAccessException.
     */
    private lateinit var magazineProfileActivity: MagazineProfileActivityBinding

    /**
     * One-shot flags. onActivityResult sets them on RESULT_OK for the sign-in and purchase request
     * codes. isComingFromPurchase and isComingFromAuthentication clear them when they report true.
     */
    private var comesFromPurchase = false
    private var comesFromAuthentication = false

    /**
     * Kept between calls so showMagazineSubscriptionOptions reuses a single dialog instance.
     * onActivityResult also forwards every result to this dialog.
     */
    private var multisubscriptionDialog: SubscriptionOptionsDialog? = null

    /**
     * Read once, on first access. It is null when the intent has no extras or no campaign code.
     */
    private val campaignCode by lazy { intent?.extras?.let { getCampaignCode(it) } }

    /**
     * Bundle key under which presenter.purchaseMode is saved in onSaveInstanceState and restored
     * in onCreate.
     */
    private val EXTRA_PURCHASE_MODE = "PURCHASE_MODE"

    /**
     * Holds the forbidden-download dialog from showForbiddenDownloadError until its onDialogClosed
     * callback sets this back to null.
     */
    internal var forbiddenErrorDialog: ForbiddenDownloadDialogFragment? = null

    /**
     * Re-read from the intent on each access, with no caching. It is null for the publication-id
     * launch.
     */
    private val issueViewFromIntent: Issue?
        get() = intent.extras?.let { getIssue(it) }

    /**
     * True only while the lifecycle is at least RESUMED, that is between onResume and onPause.
     */
    override val isForeground: Boolean
        get() = this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * The || operators short-circuit. When a warning or free-purchase dialog is added, the
     * purchase and authentication flags are not read and stay set for a later read. Likewise a
     * true purchase flag leaves the authentication flag untouched.
     */
    override val isRecreatingView: Boolean
        get() = isComingFromDialog() || isComingFromPurchase() || isComingFromAuthentication()

    override val signInTitle: String
        get() = getString(R.string.sign_in_button)

    override val openReaderFromIntent: Boolean
        get() = intent.extras?.let { getOpenReader(it) } ?: false

    /**
     * Falls back to this screen's own source-screen string when the intent has no origin extra.
     */
    override val originScreen: String
        get() = intent.extras?.let { getOrigin(it) } ?: sourceScreen

    override val sourceScreen get() = getString(SdkR.string.zsdk_an_value_sourcescreen_issue_profile)

    /**
     * Besides setting the list title, this writes the name and the type "issue" onto the passed
     * BaseItem before handing it to updateDataset, so the caller's object is changed. Both
     * listeners are replaced on each call.
     */
    override fun showSpecialIssuesList(specialIssueList: BaseItem) {
        magazineProfileActivity.specialIssuesRecyclerView.apply {
            title = getString(R.string.special_issues_text)
            specialIssueList.name = getString(R.string.special_issues_text)
            specialIssueList.type = "issue"
            updateDataset(specialIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
                    val issue = issueViewFromIntent
                    // code.toInt() throws NumberFormatException for a non-numeric list code.
                    // Without an Issue extra the publication id passed is 0.
                    presenter.openPublicationIssueList(code.toInt(), issue?.publicationId ?: 0)
                }
            })
            setOnItemClickListener(object : StoryListAdapter.OnRecyclerItemClickListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    // The cast assumes every item in this list is an Issue; any other
                    // BaseRecyclerItem throws ClassCastException.
                    presenter.openIssueDetail(
                        baseRecyclerItem as Issue,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Same pattern as the special issues list, applied to the recent issues view with its own
     * title.
     */
    override fun showRecentIssuesList(recentIssueList: BaseItem) {
        magazineProfileActivity.recentIssuesRecyclerView.apply {
            title = getString(R.string.recent_issues_text)
            recentIssueList.name = getString(R.string.recent_issues_text)
            recentIssueList.type = "issue"
            updateDataset(recentIssueList, 0)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
                    val issue = issueViewFromIntent
                    presenter.openPublicationIssueList(code.toInt(), issue?.publicationId ?: 0)
                }
            })
            setOnItemClickListener(object : StoryListAdapter.OnRecyclerItemClickListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        baseRecyclerItem as Issue,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Tags the item "recommendation" rather than "issue". Its View-all callback passes the list
     * title, not the list code, so no numeric parse happens here.
     */
    override fun showRecommendedIssues(recommendations: BaseItem) {
        magazineProfileActivity.recommendedIssuesRecyclerView.apply {
            title = getString(R.string.issue_profile_recommended_issues)
            recommendations.name = getString(R.string.issue_profile_recommended_issues)
            recommendations.type = "recommendation"
            updateDataset(recommendations, 4)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
                    val title = getString(R.string.issue_profile_recommended_issues)
                    val issue = issueViewFromIntent
                    presenter.openRecommendationsList(title, issue?.publicationId ?: 0)
                }
            })
            setOnItemClickListener(object : StoryListAdapter.OnRecyclerItemClickListener {
                override fun onClickRecyclerItem(
                    view: View,
                    baseRecyclerItem: BaseRecyclerItem,
                    listCode: String,
                    position: Int,
                    type: String,
                    title: String
                ) {
                    presenter.openIssueDetail(
                        baseRecyclerItem as Issue,
                        view,
                        getString(R.string.an_screen_issue_profile),
                        position,
                        type
                    )
                }
            })
        }
    }

    /**
     * Marks the result OK so the screen that launched this one receives RESULT_OK when it
     * finishes.
     */
    override fun confirmMagazineCheckout() {
        Toast.makeText(this, R.string.add_library_success, Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK)
    }

    /**
     * Turns the toolbar follow action on or off. setupToolbar starts it off until the presenter
     * calls this or showFollowPublication.
     */
    override fun followPublicationStatus(status: Boolean) {
        magazineProfileActivity.toolbar.setFollowPublicationEnabled(status)
    }

    /**
     * Entry point for loading the issue detail, also used as the Retry action in
     * showErrorWithAction. With an Issue extra, both ids are sent. Without one, only a publication
     * id is sent: -1 when the intent has no extras at all, and 0 when the extras lack the key
     * (getInt default).
     */
    override fun getIssueDetail() {
        issueViewFromIntent?.let { issue ->
            presenter.getIssueDetail(issue.publicationId, issue.issueId, campaignCode)
        } ?: run {
            val publicationId = intent.extras?.let { getPublicationId(it) } ?: -1
            presenter.getIssueDetail(publicationId, campaignCode = campaignCode)
        }
    }

    /**
     * Every result is forwarded to the subscription dialog first, whatever its code. After that,
     * only RESULT_OK matters. For any request code, listed or not, it shows a non-cancelable
     * loader and asks the presenter to refresh the purchase status.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        multisubscriptionDialog?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Back from a sign-in flow
                1001, 1006 -> {
                    comesFromAuthentication = true
                    setResult(RESULT_OK)
                }
                // Back from a purchase flow
                1007, 1010 -> {
                    comesFromPurchase = true
                    setResult(RESULT_OK)
                }
                REQUEST_CODE_MAGAZINE_PROFILE -> setResult(RESULT_OK)
            }

            // The loader is non-cancelable. It is cleared when render receives
            // PurchaseStatus.Idle.
            showLoading(false)
            presenter.refreshMagazineStatus()
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity")
    )
    /**
     * For a deep-link launch there may be no screen behind this one, so back opens the home screen
     * on the shop tab and finishes this activity. Other launches use the normal back behaviour.
     */
    override fun onBackPressed() {
        val bundle = intent.extras

        if (bundle != null && isDeepLink(bundle)) {
            val homeIntent = HomeActivity.getCallingIntent(this, R.id.menu_shop)
                .apply {
                    // CLEAR_TOP with NEW_TASK brings an existing home activity to the top and
                    // removes the activities above it, instead of stacking a new one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            startActivity(homeIntent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Receives clicks only from the TOC list, which registers this activity as its listener in
     * showTocList. Items must be TocStory2, or the cast throws. Without an Issue extra, the click
     * does nothing.
     */
    override fun onClickRecyclerItem(
        view: View,
        baseRecyclerItem: BaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) {
        val tocStory = baseRecyclerItem as TocStory2
        val issue = issueViewFromIntent
        issue?.let {
            presenter.openTocStory(
                tocStory.id,
                position,
                type,
                issue.issueId,
                issue.publicationId,
                issue.recommendationId
            )
        }
    }

    /**
     * Order matters. postponeEnterTransition runs first, so the transition waits until a Glide
     * callback in setCoverImage calls startPostponedEnterTransition. The binding is inflated
     * before setInitialData and showInfoGhostMode touch views. The saved purchase mode is restored
     * before getIssueDetail starts the load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postponeEnterTransition()
        // Only launches a coroutine whose block runs once the activity is RESUMED, so the
        // subscription itself starts after onCreate returns.
        onSubscribeDownloadProgressEvent()
        magazineProfileActivity = MagazineProfileActivityBinding.inflate(layoutInflater)
        setContentView(magazineProfileActivity.root)
        presenter.initializePresenter()
        setInitialData()
        showInfoGhostMode()
        trackScreen()
        // On first launch savedInstanceState is null, so the mode is null. The as? cast also
        // yields null if the stored value is not a PurchaseMode.
        presenter.purchaseMode = savedInstanceState?.get(EXTRA_PURCHASE_MODE) as? PurchaseMode
        getIssueDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes listeners from the description TextView when the activity is destroyed;
        // clearTextListeners is defined elsewhere.
        magazineProfileActivity.issueDescription.clearTextListeners()
    }

    override fun onDialogCancelIssueSuccess() {
        // Calls the presenter's onDestroy and then cancelDownload, in that order, when the
        // cancel-issue dialog succeeds.
        presenter.onDestroy()
        presenter.cancelDownload()
    }

    override fun onDialogClosed() {
        // Drops the reference, so the next forbidden-download error creates a new dialog.
        forbiddenErrorDialog = null
    }

    override fun onFollowPublicationClicked() {
        presenter.onClickFollowPublicationButton()
    }

    override fun onFreePurchasePositiveButtonClicked() {
        presenter.makeFreePurchase()
    }

    override fun onNetworkError() {
        // Network errors get the default long snackbar with a Retry action that reloads the issue
        // detail.
        showErrorWithAction(R.string.network_error)
    }

    override fun onPurchaseCompleted() {
        presenter.refreshMagazineStatus()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putSerializable requires PurchaseMode to be Serializable. onCreate reads the value back
        // with the same key.
        outState.putSerializable(EXTRA_PURCHASE_MODE, presenter.purchaseMode)
    }

    override fun onShareClicked() {
        presenter.onClickShareButton()
    }

    override fun onUnexpectedError() {
        // Unexpected errors use a short snackbar, which still offers Retry.
        showErrorWithAction(R.string.unexpected_error, Snackbar.LENGTH_SHORT)
    }

    override fun openReadLatestIssueDialog(issueDetail: IssueDetail) {
        ReadLatestIssueDialogFragment.newInstance(issueDetail).apply {
            show(supportFragmentManager, ReadLatestIssueDialogFragment.TAG)
        }
    }

    /**
     * Maps each PurchaseStatus to a UI update. Loading and Idle drive the loader. The
     * single-issue, subscription and reader-clause statuses rebuild the buttons. Error dispatches
     * on its errorType.
     */
    override fun render(status: PurchaseStatus) {
        when (status) {
            is PurchaseStatus.Loading -> showLoading(status.cancelable)
            is PurchaseStatus.Idle -> hideLoading()
            is PurchaseStatus.SingleIssueStatus -> setSingleIssue(status)
            is PurchaseStatus.SubscriptionStatus -> setSubscription(status)
            is PurchaseStatus.ReaderClauseStatus -> setReaderClauseSubscription(status.isUserLogged)
            is PurchaseStatus.Error -> {
                when (status.errorType) {
                    ErrorType.UnexpectedError -> onUnexpectedError()
                    ErrorType.NetworkError -> onNetworkError()
                    ErrorType.GoogleInAppError -> showGoogleInAppError()
                    ErrorType.MagazineSubscriptionError -> showMagazineSubscriptionError()
                    ErrorType.BillingUnavailable -> showBillingUnavailableError()
                    ErrorType.ItemAlreadyOwned -> showItemAlreadyOwnedError()
                    ErrorType.ItemUnavailable -> showItemUnavailableError()
                    ErrorType.GenericError -> onUnexpectedError()
                    // Null publication or issue ids become 0 before the forbidden-download dialog
                    // is created.
                    ErrorType.ForbiddenDownload -> showForbiddenDownloadError(
                        status.publicationId ?: 0,
                        status.issueId ?: 0
                    )
                    ErrorType.ItemUnavailable -> showItemUnavailableError()
                    ErrorType.FollowPublicationError -> showFollowPublicationError()
                    // A purchase the user cancelled shows no error.
                    ErrorType.UserCancelled -> Unit
                }
            }
        }
    }

    override fun showDownloadError(e: Exception) {
        // Logs at warning level and shows the generic unexpected-error toast, with no retry.
        Timber.w("Error downloading issue", e)
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_SHORT).show()
    }

    override fun showFollowPublication(status: Boolean) {
        // The follow action is enabled on every call, whatever the status. The status then picks
        // the filled or the empty icon.
        followPublicationStatus(true)
        if (status) {
            // findViewById can return null, and the safe call then skips the icon change.
            magazineProfileActivity.toolbar.findViewById<ImageButton>(SdkR.id.toolbar_action_follow_publication)
                ?.setImageResource(SdkR.drawable.ic_follow_publication_filled)
        } else {
            magazineProfileActivity.toolbar.findViewById<ImageButton>(SdkR.id.toolbar_action_follow_publication)
                ?.setImageResource(SdkR.drawable.ic_follow_publication_empty)
        }
        // Asks the system to rebuild the options menu after the icon change.
        invalidateOptionsMenu()
    }

    /**
     * For example, resultCode 1000 shows the added-to-favorites message and 1001 shows the removed
     * message. Any other code shows nothing. Every code, including those two, is passed to
     * setResult.
     */
    override fun showFollowedPublicationSuccess(resultCode: Int, publicationName: String) {
        if (resultCode == 1000 || resultCode == 1001) {
            showFollowPublicationSuccess(
                resultCode == 1000,
                publicationName
            )
        }

        setResult(resultCode)
    }

    override fun showFreePurchaseDialog(issueDetail: IssueDetail) {
        // Dismisses any dialog already under this tag before a new instance is shown under it.
        shouldRemovePrevFragmentInstance(FreePurchaseDialog.TAG)
        FreePurchaseDialog.newInstance(issueDetail).apply {
            show(supportFragmentManager, FreePurchaseDialog.TAG)
        }
    }

    /**
     * Fills the issue info and ends its shimmer. The placeholder is loaded only while the image
     * view has no drawable. The description is set and truncated only while it is empty, so later
     * calls keep the already shortened text and add no new layout listeners.
     */
    override fun showIssueData(issueDetail: IssueDetail) {
        if (magazineProfileActivity.issueImage.drawable == null) {
            magazineProfileActivity.issueImage.loadPlaceholder(issueDetail.coverImage.toImageUrlOrDefault())
        }
        setCoverImage(issueDetail.coverImage, issueDetail.publicationName)
        magazineProfileActivity.toolbar.setTitle(issueDetail.publicationName)

        // issuePublicationName is nullable in the binding, and is only filled on tablets.
        if (UIUtilsSDK.isTablet(this)) {
            magazineProfileActivity.issuePublicationName?.text = issueDetail.publicationName
        }

        magazineProfileActivity.issueName.text = issueDetail.issueName

        val categories = issueDetail.categories

        if (categories != null && categories.isNotEmpty()) {
            // Only the first category is used. The cast throws if the list holds anything other
            // than Category.
            val category = categories[0] as Category
            val categoryIcon = CategoryIconMapper.getCategoryIcon(category.id)

            if (categoryIcon != null) {
                magazineProfileActivity.issueCategoryIcon.setImageResource(categoryIcon)
                magazineProfileActivity.issueCategoryIcon.show()
            } else {
                magazineProfileActivity.issueCategoryIcon.hide()
            }

            magazineProfileActivity.issueCategory.text = category.name
            magazineProfileActivity.issueCategory.show()

            // The category row opens that category, passing the issue and publication ids as
            // strings. The click listener is set only in this branch.
            magazineProfileActivity.issueCategoryContainer.setOnClickListener {
                presenter.openIssueCategory(
                    category.id,
                    category.name,
                    issueDetail.issueId.toString(),
                    issueDetail.publicationId.toString()
                )
            }
        } else {
            magazineProfileActivity.issueCategoryIcon.hide()
            magazineProfileActivity.issueCategory.hide()
        }
        if (magazineProfileActivity.issueDescription.text.isNullOrEmpty()) {
            magazineProfileActivity.issueDescription.text = issueDetail.issueDescription
            // The line limit comes from an integer resource, so it can differ between layouts and
            // configurations.
            makeTextViewResizable(
                magazineProfileActivity.issueDescription,
                resources.getInteger(R.integer.max_lines_description)
            )
        }
        hideMagazineInfoGhostMode()
    }

    override fun showMagazineSubscriptionError() {
        showErrorWithAction(R.string.unexpected_error, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * The dialog is created once, with the arguments of the first call; later calls reuse it
     * unchanged. The isAdded check avoids showing a fragment that is already added.
     */
    override fun showMagazineSubscriptionOptions(
        issueDetail: IssueDetail,
        subscriptionState: ValidationState,
        sourceScreen: String?
    ) {
        if (multisubscriptionDialog == null) {
            multisubscriptionDialog = SubscriptionOptionsDialog.newInstance(
                issueDetail, issueDetail.publicationId, subscriptionState, sourceScreen
            )
        }

        multisubscriptionDialog?.let { dialog ->
            if (!dialog.isAdded) {
                dialog.show(supportFragmentManager, SubscriptionOptionsDialog.TAG)
            }
        }
    }

    /**
     * Builds the not-latest-issue warning from string resources and the dialog_add_issue layout.
     * onConfirm is passed on wrapped in ConfirmDialogListener. Any earlier instance under the same
     * tag is dismissed first.
     */
    override fun showMagazineSubscriptionWarningDialog(
        publicationName: String,
        latestCoverImage: String,
        onConfirm: () -> Unit
    ) {
        shouldRemovePrevFragmentInstance(SubscriptionWarningDialog.TAG)
        val title = getString(R.string.subscriptions_warning_not_latest_issue, publicationName)
        val message = getString(R.string.subscription_doesnt_include_back_issues)
        val ok = getString(R.string.subscribe_button)
        val cancel = getString(R.string.cancel)
        val layoutId = R.layout.dialog_add_issue

        SubscriptionWarningDialog.newInstance(
            latestCoverImage,
            layoutId,
            message,
            title,
            ok,
            cancel
        ).apply {
            setSubscriptionWarningDialogListener(ConfirmDialogListener(onConfirm))
            show(supportFragmentManager, SubscriptionWarningDialog.TAG)
        }
    }

    /**
     * Reveals the promo box and sets its text. Nothing here hides it again.
     */
    override fun showPromoBox(promoText: String) {
        magazineProfileActivity.promoBoxContainer.show()
        magazineProfileActivity.promoText.text = promoText
    }

    /**
     * Item clicks go to this activity's own onClickRecyclerItem, which expects TocStory2 items.
     * View all uses the ids passed in, not the intent.
     */
    override fun showTocList(issueTocInformationList: BaseItem, issueId: Int, publicationId: Int) {
        magazineProfileActivity.tocList.apply {
            title = getString(R.string.in_this_issue_title)
            issueTocInformationList.name = getString(R.string.in_this_issue_title)
            issueTocInformationList.type = "toc_article"
            updateDataset(issueTocInformationList, 5)
            show()
            setOnViewAllClickedListener(object : BaseTitledRecyclerView.OnViewAllClickedListener {
                override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
                    presenter.openTocList(issueId, publicationId)
                }
            })
            setOnItemClickListener(this@MagazineProfileActivity)
        }
    }

    override fun hideButtonsGhostMode() {
        hideMagazineButtonsGhostMode()
    }

    override fun hideIssuesListGhostModeView() {
        magazineProfileActivity.issuesListGhostMode.frontTopSellersGhostMode.hide()
    }

    override fun hideRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.frontTopSellersGhostMode.hide()
    }

    override fun hideTocListGhostModeView() {
        magazineProfileActivity.tocListGhostMode.tocGhostModeId.hide()
    }

    override fun showRecommendationsListGhostModeView() {
        magazineProfileActivity.recommendationsListGhostMode.frontTopSellersGhostMode.show()
    }

    /**
     * True if any of the given tags has a fragment that is currently added. It is false for no
     * tags or when none is found.
     */
    private fun areFragmentsAdded(vararg tags: String): Boolean {
        return tags.any { tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            fragment?.isAdded == true
        }
    }

    /**
     * Read mode gives the single-issue button an outline look: a stroke, a transparent background
     * and primary text. Otherwise it is filled with the primary colour, has no stroke, and uses
     * the quinary text colour. If the view is not a MaterialButton, nothing changes.
     */
    private fun changeSingleIssueButtonStyle(isReadMode: Boolean) {
        (magazineProfileActivity.buttonsView.singleIssueButton as? MaterialButton)?.apply {
            strokeWidth = if (isReadMode)
                // getDimension returns a float, and toInt truncates it to whole pixels.
                resources.getDimension(SdkR.dimen.button_stroke_width).toInt() else 0
            setBackgroundColor(
                if (isReadMode) Color.TRANSPARENT else getColor(R.color.primaryColor)
            )
            setTextColor(
                if (isReadMode) getColor(SdkR.color.primaryTextColor)
                else getColor(SdkR.color.quinaryTextColor)
            )
        }
    }

    /**
     * Offer layout: shows the free-trial container and hides the plain price container. The
     * regular period becomes the text, with the regular price passed to
     * setTextViewWithSubstringBold. The trial label changes only when offerPeriod is non-null;
     * otherwise it keeps its earlier state.
     */
    private fun handleSubscriptionWithOffer(
        regularPeriod: String?,
        offerPeriod: String?,
        offerPrice: String?,
        regularPrice: String?
    ) {
        with(magazineProfileActivity.buttonsView) {
            subscribeFreeTrialPriceContainer?.show()
            subscribePriceContainer.hide()
            subscribePriceWithOffer.text = regularPeriod.orEmpty()
            subscribePriceWithOffer.setTextViewWithSubstringBold(regularPrice.orEmpty())
            subscribePriceWithOffer.show()

            offerPeriod?.let {
                freeTrialLabel.text = offerPeriod
                freeTrialLabel.setTextViewWithSubstringBold(offerPrice.orEmpty())
                freeTrialLabel.show()
            }
        }
    }

    /**
     * Plain layout: first hides every optional piece, then shows only the pieces that have values.
     * Example: issuesCount 12 sets the description to "/ " plus the formatted string for 12 and
     * may show the per-issue text. A count of 0 or null leaves both hidden, even when
     * pricePerIssueText is given.
     */
    private fun handleSubscriptionWithoutOffer(
        regularPrice: String?,
        issuesCount: Int?,
        hasVat: Boolean?,
        oldPrice: String?,
        pricePerIssueText: String?
    ) {
        with(magazineProfileActivity.buttonsView) {
            subscribePriceContainer.show()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribeDescription.hide()
            pricePerIssue.hide()
            subscribePrice.show()
            subscribePrice.text = regularPrice.orEmpty()

            issuesCount?.let { issues ->
                if (issues > 0) {
                    subscribeDescription.text = "/ " + getString(
                        R.string.subscribe_description,
                        issues
                    )
                    subscribeDescription.show()

                    pricePerIssueText?.let {
                        pricePerIssue.text = it
                        pricePerIssue.show()
                    }
                }
            }

            // The VAT label is shown for any non-null hasVat, false included. Neither it nor the
            // old price is hidden by the resets above.
            hasVat?.let {
                subscribeVat.text = resources.getString(R.string.product_vat)
                subscribeVat.show()
            }

            // The old price gets a strikethrough added to its existing paint flags, and the
            // current price switches to the critical colour.
            oldPrice?.let {
                subscribeOldPrice.text = it
                subscribeOldPrice.paintFlags =
                    subscribeOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                subscribeOldPrice.show()
                subscribePrice.setTextColor(ContextCompat.getColor(this@MagazineProfileActivity, SdkR.color.critical))
            }
        }
    }

    private fun hideMagazineButtonsGhostMode() {
        magazineProfileActivity.buttonsView.buttonsContainer.issueButtonsViewGhostMode.hide()
    }

    /**
     * Stops the shimmer before making the placeholder invisible.
     */
    private fun hideMagazineInfoGhostMode() {
        magazineProfileActivity.magazineInfoGhostMode.profileInfoGhostMode.apply {
            stopShimmerAnimation()
            invisible()
        }
    }

    /**
     * Hides the subscribe button and every price container. The disclaimer, VAT and old-price
     * views keep their state.
     */
    private fun hideSubscriptionView() {
        with(magazineProfileActivity.buttonsView) {
            subscribeButton.hide()
            subscribeFreeTrialPriceContainer?.hide()
            subscribePriceWithOffer.hide()
            freeTrialLabel.hide()
            subscribePriceContainer.hide()
        }
    }

    /**
     * Read-and-clear: reports true at most once after each matching onActivityResult.
     */
    private fun isComingFromAuthentication(): Boolean {
        return if (comesFromAuthentication) {
            comesFromAuthentication = false
            true
        } else {
            false
        }
    }

    /**
     * Counts as returning from a dialog while the subscription warning or the free-purchase dialog
     * is still added.
     */
    private fun isComingFromDialog() = areFragmentsAdded(SubscriptionWarningDialog.TAG, FreePurchaseDialog.TAG)

    private fun isComingFromPurchase(): Boolean {
        return if (comesFromPurchase) {
            comesFromPurchase = false
            true
        } else {
            false
        }
    }

    /**
     * Truncates a TextView to maxLines once it has been laid out. The original text is stored in
     * the tag on the first call only. The layout listener removes itself on its first callback. If
     * layout is still null at that point, no truncation ever happens for this call.
     */
    private fun makeTextViewResizable(textView: TextView, maxLines: Int) {
        val addFake = getString(R.string.more_info_text)
        val expandText = "... $addFake"

        if (textView.tag == null) {
            textView.tag = textView.text
        }

        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Once laid out, cut the text to maxLines and append the "more info" marker
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layout = textView.layout ?: return
                if (maxLines > 0 && textView.lineCount > maxLines) {
                    val lineEnd = layout.getLineEnd(maxLines - 1)
                    // Example: the expand text is 12 chars, and line index 2 ends at offset 180
                    // for maxLines 3. Then end = 180 - 12 + 1 = 169, and the text becomes the
                    // first 169 chars plus the expand text. coerceIn keeps end within 0..length
                    // for very short lines.
                    val end = (lineEnd - expandText.length + 1).coerceIn(0, textView.text.length)
                    textView.text = textView.text.subSequence(0, end).toString() + expandText
                }
            }
        })
    }

    /**
     * repeatOnLifecycle restarts the block on each resume with a new DownloadProgressSubscriber.
     * The block is cancelled whenever the activity drops below RESUMED.
     */
    private fun onSubscribeDownloadProgressEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                DownloadProgressSubscriber(this@MagazineProfileActivity).subscribe()
            }
        }
    }

    /**
     * Only acts in tablet landscape. With both the read and subscribe buttons gone, the
     * single-issue button spans from the parent start to buttons_guideline.
     */
    private fun redrawSingleIssueButton() {
        when {
            isTabletLayout() && UIUtilsSDK.isLandscape(this) -> {
                if (magazineProfileActivity.buttonsView.readAycrButton.isGone() &&
                    magazineProfileActivity.buttonsView.subscribeButton.isGone()
                ) {
                    val set = ConstraintSet()
                    set.clone(magazineProfileActivity.buttonsView.layout)

                    set.connect(
                        R.id.single_issue_button,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    set.connect(
                        R.id.single_issue_button,
                        ConstraintSet.END,
                        R.id.buttons_guideline,
                        ConstraintSet.START,
                        0
                    )

                    set.applyTo(magazineProfileActivity.buttonsView.layout)
                }
            }
        }

        // When either other button is visible, the single-issue button moves to the other side,
        // from buttons_guideline to the parent end. Phones and portrait keep the layout's own
        // constraints.
        if (isTabletLayout() && UIUtilsSDK.isLandscape(this) &&
            (magazineProfileActivity.buttonsView.readAycrButton.isVisible() || magazineProfileActivity.buttonsView.subscribeButton.isVisible())
        ) {
            val set = ConstraintSet()
            set.clone(magazineProfileActivity.buttonsView.layout)

            set.connect(
                R.id.single_issue_button,
                ConstraintSet.START,
                R.id.buttons_guideline,
                ConstraintSet.START,
                0
            )
            set.connect(
                R.id.single_issue_button,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )

            set.applyTo(magazineProfileActivity.buttonsView.layout)
        }
    }

    /**
     * Gives the primary filled style to the subscribe or read action when one is visible, with the
     * single-issue button in outline style. Otherwise the single-issue button is the filled one.
     * It depends on visibility, so it must run after the buttons are shown or hidden.
     */
    private fun reorderButtonsPriority() {
        magazineProfileActivity.buttonsView.apply {
            if (subscribeButton.isVisible() || (readAycrButton.isVisible())) {
                subscribeButton.setBackgroundColor(getColor(R.color.primaryColor))
                changeSingleIssueButtonStyle(isReadMode = true)
            } else {
                changeSingleIssueButtonStyle(isReadMode = false)
            }
        }
    }

    /**
     * Loads the cover with rounded corners only when coverImage is non-null. Both Glide callbacks
     * start the postponed enter transition, so it runs whether the load succeeds or fails. With a
     * null cover, no request is made and this method does not start the transition.
     */
    private fun setCoverImage(coverImage: String?, publicationName: String?) {
        coverImage?.let {
            magazineProfileActivity.issueImage.loadImage(
                coverImage.toImageUrl(),
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        startPostponedEnterTransition()
                        // Returning false lets Glide go on with its normal handling of the target
                        // for the failure or the loaded image.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        startPostponedEnterTransition()
                        return false
                    }
                },
                RoundedCorners(resources.getDimensionPixelOffset(R.dimen.rounded_image_corner))
            )
        }

        // The click listener is set even without a cover, and null values become empty strings.
        magazineProfileActivity.issueImage.setOnClickListener { view ->
            presenter.openIssueCover(
                view,
                publicationName.orEmpty(),
                coverImage.orEmpty()
            )
        }
    }

    /**
     * Prefills the toolbar, cover and more-info button from the intent Issue before the detail
     * arrives. showIssueData later loads the cover again with the detail's values.
     */
    private fun setInitialData() {
        issueViewFromIntent?.run {
            setupToolbar(publicationName)
            setCoverImage(coverImage, publicationName)
            magazineProfileActivity.moreButton.setOnClickListener {
                presenter.openIssueMoreInfo(issueId, publicationId)
            }
        }
    }

    /**
     * Shows the subscribe button as the reader-clause action. Its label depends on whether the
     * user is validated. Clicks go to presenter.onClickReaderClauseButton.
     */
    private fun setReaderClauseSubscription(isUserValidatedByReaderClause: Boolean) {
        hideMagazineButtonsGhostMode()
        magazineProfileActivity.buttonsView.subscribeButton.apply {
            show()
            text = if (isUserValidatedByReaderClause) {
                getString(R.string.issue_profile_readerapp_cta)
            } else {
                getString(R.string.issue_profile_readerapp_signin_cta)
            }
            setOnClickListener { presenter.onClickReaderClauseButton() }
        }
    }

    /**
     * Builds the single-issue button from the status, and hides it with its price container when
     * the title is null. The presenter's label doubles as the mode. Equality with the add-library
     * string hides the subscription and shows the read button. Equality with the read string makes
     * a click pass true. Any other label passes false.
     */
    private fun setSingleIssue(status: PurchaseStatus.SingleIssueStatus) {
        val title = status.title

        if (title != null) {
            magazineProfileActivity.buttonsView.singleIssueButton.show()

            (magazineProfileActivity.buttonsView.singleIssueButton as Button).text = title
            if (title == resources.getString(R.string.add_library_button)) {
                hideSubscriptionView()
                magazineProfileActivity.buttonsView.readAycrButton.show()
                magazineProfileActivity.buttonsView.readAycrButton.setOnClickListener {
                    presenter.onClickSingleIssueButton(true)
                }
            } else {
                magazineProfileActivity.buttonsView.readAycrButton.hide()
            }

            magazineProfileActivity.buttonsView.singleIssueButton.setOnClickListener {
                if (title == getString(R.string.read_button)) {
                    presenter.onClickSingleIssueButton(true)
                } else {
                    presenter.onClickSingleIssueButton(false)
                }
            }

            // A null isFree counts as not free. For example, price "1.99" with isFree null shows
            // the price, while isFree true hides it.
            if (status.price != null && status.isFree != true) {
                magazineProfileActivity.buttonsView.issuePriceContainer.show()
                magazineProfileActivity.buttonsView.singleIssuePrice.show()
                magazineProfileActivity.buttonsView.singleIssuePrice.text = status.price

            } else {
                magazineProfileActivity.buttonsView.singleIssuePrice.hide()
            }

            if (status.hasVat != null) {
                with(magazineProfileActivity.buttonsView.singleIssueVat) vat@{
                    this@vat.text = resources.getString(R.string.product_vat)
                    this@vat.show()
                }
            }

            magazineProfileActivity.buttonsView.issuePriceContainer.invalidate()
            magazineProfileActivity.buttonsView.singleIssueButton.invalidate()

            // Reader-claused apps never keep the subscription pieces beside the single-issue
            // button.
            if (presenter.isReaderClausedApp) {
                hideSubscriptionView()
            }
            // Restyling and repositioning come last, because both read the visibility set above.
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        } else {
            magazineProfileActivity.buttonsView.issuePriceContainer.hide()
            magazineProfileActivity.buttonsView.singleIssueButton.hide()
        }
    }

    /**
     * Builds the subscribe button and its price pieces. Any non-null hasOffer, false included,
     * picks the offer layout. The disclaimer is shown when text is present and is never hidden
     * here.
     */
    private fun setSubscription(status: PurchaseStatus.SubscriptionStatus) {
        val title = status.title

        if (title != null) {
            magazineProfileActivity.buttonsView.subscribeButton.text = title
            magazineProfileActivity.buttonsView.subscribeButton.show()

            magazineProfileActivity.buttonsView.subscribeButton.setOnClickListener {
                presenter.onClickSubscriptionButton(campaignCode)
            }

            if (status.hasOffer != null) {
                handleSubscriptionWithOffer(
                    regularPeriod = status.regularPeriod,
                    offerPeriod = status.offerPeriod,
                    offerPrice = status.offerPrice,
                    regularPrice = status.regularPrice
                )
            } else {
                handleSubscriptionWithoutOffer(
                    regularPrice = status.regularPrice,
                    issuesCount = status.issuesCount,
                    hasVat = status.hasVat,
                    oldPrice = status.oldPrice,
                    pricePerIssueText = status.pricePerIssue
                )
            }

            status.disclaimerText?.let { text ->
                magazineProfileActivity.buttonsView.disclaimerText.text = text
                magazineProfileActivity.buttonsView.disclaimerText.show()
            }

            magazineProfileActivity.buttonsView.subscribeButton.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceWithOffer.invalidate()
            magazineProfileActivity.buttonsView.freeTrialLabel.invalidate()
            magazineProfileActivity.buttonsView.subscribePriceContainer.invalidate()
            hideMagazineButtonsGhostMode()
            reorderButtonsPriority()
            redrawSingleIssueButton()

            // The check comes after reorderButtonsPriority, which therefore ran while the
            // subscribe button was visible. The single-issue button so stays in outline style even
            // after the subscription is hidden here.
            if (magazineProfileActivity.buttonsView.readAycrButton.isVisible()) {
                hideSubscriptionView()
            }
        } else {
            // With no subscription title, everything subscription-related is hidden, and the
            // remaining buttons are restyled and repositioned.
            hideSubscriptionView()
            reorderButtonsPriority()
            redrawSingleIssueButton()
        }
    }

    /**
     * attach runs first, before the other toolbar setters. Share and follow visibility come from
     * the presenter. Follow starts disabled until a status arrives. Navigation goes through
     * onBackPressed, so the deep-link handling also applies to the up arrow. Tablets use a close
     * icon instead.
     */
    private fun setupToolbar(publicationName: String?) {
        magazineProfileActivity.toolbar.apply {
            attach(this@MagazineProfileActivity)
            setHomeAsUp(true)
            setTitleVisible(true)
            setShareVisible(presenter.hasShareOption)
            setFollowPublicationVisible(presenter.hasFollowPublication)
            setFollowPublicationEnabled(false)
            setTitle(publicationName.orEmpty())
            setNavigationOnClickListener {
                onBackPressed()
            }
            if (UIUtilsSDK.isTablet(this@MagazineProfileActivity)) {
                setHomeAsUpIndicatorRes(R.drawable.ic_close)
            }
            setOnShareIconListener(this@MagazineProfileActivity)
            setOnFollowPublicationListener(this@MagazineProfileActivity)
        }
    }

    /**
     * Looks up a fragment by tag and dismisses it when it is a DialogFragment. This lets a new
     * instance be shown under the same tag without the old one still open.
     */
    private fun shouldRemovePrevFragmentInstance(fragmentTag: String) {
        supportFragmentManager.findFragmentByTag(fragmentTag)?.run {
            (this as? DialogFragment)?.dismiss()
            supportFragmentManager.beginTransaction().apply {
                remove(this@run)
                addToBackStack(null)
            }
        }
    }

    private fun showBillingUnavailableError() {
        showSnackbar(getString(R.string.google_iap_error_billing_unavailable))
    }

    /**
     * The Retry action reloads through getIssueDetail. createSnackbar returns a nullable value,
     * and when it is null nothing is shown.
     */
    private fun showErrorWithAction(stringRes: Int, duration: Int = Snackbar.LENGTH_LONG) {
        val message = getString(stringRes)
        val snackbar = createSnackbar(message, duration)
        snackbar?.setAction(getString(R.string.retry)) { getIssueDetail() }?.show()
    }

    private fun showFollowPublicationError() {
        showSnackbar(getString(R.string.generic_error_title))
    }

    private fun showFollowPublicationSuccess(followed: Boolean, publicationName: String) {
        val message =
            if (followed) getString(SdkR.string.followpublication_favorites_added, publicationName)
            else getString(SdkR.string.followpublication_favorites_removed, publicationName)
        showSnackbar(message)
    }

    /**
     * Keeps a reference to the new dialog, replacing any earlier one, until onDialogClosed clears
     * it.
     */
    private fun showForbiddenDownloadError(publicationID: Int, issueID: Int) {
        forbiddenErrorDialog = ForbiddenDownloadDialogFragment.newInstance(publicationID, issueID)
        forbiddenErrorDialog?.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    private fun showGoogleInAppError() {
        // Skips the error dialog while the activity is finishing.
        if (!isFinishing) {
            dialogNavigator.showErrorDialog(
                R.string.error_google_iap_description,
                R.string.error_google_iap_title
            )
        }
    }

    /**
     * Starts both shimmer placeholders at creation. showIssueData ends the info shimmer. The
     * buttons shimmer ends in the single-issue, subscription and reader-clause handlers or in
     * hideButtonsGhostMode.
     */
    private fun showInfoGhostMode() {
        magazineProfileActivity.magazineInfoGhostMode.profileInfoGhostMode.apply {
            startShimmerAnimation()
            show()
        }
        magazineProfileActivity.buttonsView.buttonsContainer.issueButtonsViewGhostMode.apply {
            startShimmerAnimation()
            show()
        }
    }

    private fun showItemAlreadyOwnedError() {
        showSnackbar(getString(R.string.google_iap_error_item_already_owned))
    }

    private fun showItemUnavailableError() {
        showSnackbar(getString(R.string.google_iap_error_item_unavailable))
    }

    /**
     * Delegates to the extension imported as showLoadingView, whose alias keeps it apart from this
     * private method.
     */
    private fun showLoading(cancelable: Boolean) {
        showLoadingView(cancelable)
    }

    private fun showSnackbar(message: String) {
        val snackbar = createSnackbar(message)
        snackbar?.show()
    }

    /**
     * The vararg params are not used. The publication and issue ids are added only when the intent
     * carries an Issue; otherwise the screen is logged with an empty map.
     */
    override fun trackScreen(vararg params: String) {
        val extraParams: MutableMap<String, String> = hashMapOf()

        issueViewFromIntent?.let { issue ->
            val param = getString(R.string.an_param_publication_id)
            extraParams[param] = issue.publicationId.toString()
            extraParams[getString(R.string.an_param_issue_id)] = issue.issueId.toString()
        }

        Analytics.logScreen(
            getString(R.string.an_shop),
            getString(R.string.an_issue_profile),
            extraParams
        )
    }
}
