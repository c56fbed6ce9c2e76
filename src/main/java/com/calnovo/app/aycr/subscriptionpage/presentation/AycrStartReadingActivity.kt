/*
 * Shows a subscription offer screen with a perks list, a price line, an optional linked terms
 * block and a subscribe button whose clicks go to the presenter. onCreate inflates the binding,
 * initializes the presenter and tracks the screen. It then reads intent extras to pick one of two
 * paths: a storefront path (product id and trial flag) or an issue path (publication, issue,
 * campaign and, if present, a prebuilt screen model). The presenter sends SubscriptionPageState
 * values back through render, which toggles loading, fills the views or reports errors. The
 * companion builds both kinds of launch intent with the keys the private Bundle readers use.
 */
package com.calnovo.app.aycr.subscriptionpage.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import app.zalritia.screen.AycrScreen
import com.ten.stereophilemag.R
import com.calnovo.app.issue.entitlements.validation.subscription.ValidationState
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideLoading
import com.calnovo.core.presentation.extension.linkify
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showLoading
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import app.ui.binding.AycrStartActivityBinding
import app.issue.model.IssueDetail
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import com.calnovo.app.base.dialog.DialogNavigator
import app.perks.ui.PerksAdapter

class AycrStartReadingActivity :
    InjectableAycrStartReadingActivity(),
    AycrStartReadingView {

    /**
     * Assigned in onCreate before the presenter is initialized; showLoadedView writes to it, and
     * reading a lateinit before assignment throws.
     */
    private lateinit var binding: AycrStartActivityBinding

    /**
     * Created on first use with no perks; onCreate attaches this one instance to the list and
     * showLoadedView replaces its contents.
     */
    private val adapter by lazy { PerksAdapter(emptyList()) }

    /**
     * On tablets the window width is set from a dimension resource, rounded from float pixels to
     * the nearest int (480.6 gives 481), and the height wraps content; on other devices the window
     * layout is left untouched.
     */
    private fun setupScreenSize() {
        if (UIUtilsSDK.isTablet(this)) {
            var width = resources.getDimension(R.dimen.aycr_dialog_width).roundToInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Resolved from resources on each read, so it follows the current configuration.
     */
    override val signInTitle: String
        get() = getString(R.string.start_reading)

    /**
     * onCreate uses this right after super.onCreate, so injection must already be done by then.
     */
    @Inject
    override lateinit var presenter: AycrStartReadingPresenter

    /**
     * Taken from the SDK's resources rather than this app's R, and re-resolved on each get.
     */
    override val sourceScreen: String
        get() = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    /**
     * Used only by the in-app purchase failure branch of render, which shows a dialog with a title
     * and a description.
     */
    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Idle and Loading both show the spinner; Loaded and Done hide it, so Error and InternalError
     * leave any loading indicator as it was.
     */
    override fun render(state: SubscriptionPageState) {
        when (state) {
            is SubscriptionPageState.Idle -> showLoading()
            is SubscriptionPageState.Loading -> showLoading()
            is SubscriptionPageState.Done -> hideLoading()
            is SubscriptionPageState.Loaded -> showLoadedView(
                state.aycrView,
                state.perks,
                state.termsConditions
            )
            is SubscriptionPageState.Error -> {
                // The stack trace goes to standard error, and the throwable's own localized
                // message is shown as a long toast without mapping to app strings.
                state.throwable.printStackTrace()
                Toast.makeText(this, state.throwable.localizedMessage, Toast.LENGTH_LONG).show()
            }
            is SubscriptionPageState.InternalError -> when (state.error) {
                StartReadingError.GoogleIapFailure ->
                    dialogNavigator.showDialog(
                        R.string.error_google_iap_description,
                        R.string.error_google_iap_title
                    )
                StartReadingError.BillingUnavailable ->
                    showSnackbar(getString(R.string.google_iap_error_billing_unavailable))?.show()
                StartReadingError.ItemAlreadyOwned ->
                    showSnackbar(getString(R.string.google_iap_error_item_already_owned))?.show()
                StartReadingError.ItemUnavailable ->
                    showSnackbar(getString(R.string.google_iap_error_item_unavailable))?.show()
                StartReadingError.NetworkError ->
                    showSnackbar(getString(R.string.network_error))?.show()
                // A user cancellation gets the same message as an unexpected error.
                StartReadingError.UserCancelled, StartReadingError.UnexpectedError ->
                    showSnackbar(getString(R.string.unexpected_error))?.show()
            }
        }
    }

    /**
     * Hides the spinner, swaps in the new perks, sets up the disclaimer and then chooses button
     * and price text by the trial flag.
     */
    private fun showLoadedView(
        aycrView: AycrScreen,
        perks: List<String>,
        termsConditions: String?
    ) {
        hideLoading()
        adapter.updatePerks(perks)
        binding.disclaimerText.run {
            // Non-null terms are shown and linkified; null hides the whole disclaimer view.
            termsConditions?.let {
                show()
                text = termsConditions
                linkify()
            } ?: hide()
        }

        when (aycrView.isFreeTrial) {
            true -> {
                binding.subscribeButton.text = getString(R.string.free_aycr_button)
                binding.pricePerMonth.text =
                    getString(R.string.aycr_free_trial_text, aycrView.subscriptionPrice)
            }
            false -> {
                // For example, a price of "4.99" and a quantity-one plural of "Month" produce
                // "4.99/month", lowercased in the default locale.
                binding.subscribeButton.text = getString(R.string.subscribe_aycr_button)
                binding.pricePerMonth.text =
                    "${aycrView.subscriptionPrice}/" +
                        resources.getQuantityText(R.plurals.months, 1).toString()
                            .lowercase(Locale.getDefault())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AycrStartActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both calls run on every onCreate, so an activity that is recreated tracks the screen
        // again.
        presenter.initializePresenter()
        presenter.trackScreen()

        // Runs after setContentView so the window layout applies to the inflated content.
        setupScreenSize()

        binding.toolbar.run {
            attach(this@AycrStartReadingActivity)
            setHomeAsUp(true)
            setTitle(R.string.issue_profile_aycr_cta)
            // Tablets show a close icon in place of the up arrow.
            if (UIUtilsSDK.isTablet(this@AycrStartReadingActivity)) {
                setNavigationIcon(R.drawable.ic_close)
            }
        }

        binding.perksList.adapter = adapter
        // The storefront flag decides the path; when extras are missing it reads as false, so the
        // issue path runs.
        intent?.run {
            val isFromStorefront = extras?.getFromHome() ?: false
            if (isFromStorefront) {
                // Bundle.getLong gives 0 for a missing product id; the presenter is told about the
                // storefront origin before the price request.
                extras?.run {
                    val productId = getProductId()
                    presenter.navigationIsFromStorefront(true)
                    presenter.getPriceAfterTrialInformation(
                        productId,
                        isFreeTrial = extras?.isFreeTrial() ?: false
                    )
                }
            } else {
                // With extras present, a missing publication or issue id reads as -1; with no
                // extras at all, issueId and campaignCode stay null.
                val publicationId = extras?.getPublicationId() ?: -1
                val issueId = extras?.getIsueId()
                val campaignCode = extras?.getCampaignCode()
                val subscriptionState = extras?.getSubscriptionState()
                val issueDetail = extras?.getIssueDetail()
                presenter.setIssueData(publicationId, issueId, campaignCode)
                // The issue and its subscription state are only passed on when both were supplied.
                if (issueDetail != null && subscriptionState != null) {
                    presenter.setIssueAndSubscription(issueDetail, subscriptionState)
                }

                // A prebuilt screen model is rendered directly; without one, the presenter is
                // asked to load.
                extras?.getAycrView()?.run {
                    presenter.renderWithAycrView(this)
                } ?: run {
                    presenter.load()
                }
            }
        }

        binding.subscribeButton.setOnClickListener { presenter.onClick() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code or request code is ignored, and the activity stays open.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Close with success once one of the launched subscription flows succeeded
                if (requestCode == 1007 || requestCode == 1010) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * The issue and publication keys are literals rather than constants, so the launcher and
     * readers below must keep them in sync. The issue launcher never sets FROM_STOREFRONT, so it
     * always leads onCreate down the issue path.
     */
    companion object {

        private const val EXTRA_AYCR_VIEW = "AYCR_VIEW"
        private const val EXTRA_SUBSCRIPTION_STATE = "SUBSCRIPTION_STATE"
        private const val EXTRA_ISSUE_DETAIL = "ISSUE_DETAIL"
        private const val EXTRA_FROM_STOREFRONT = "FROM_STOREFRONT"
        private const val EXTRA_CAMPAIGN_CODE = "CAMPAIGN_CODE"
        private const val EXTRA_DEEPLINK = "DEEPLINK"
        private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"
        private const val EXTRA_IS_FREE_TRIAL = "IS_FREE_TRIAL"

        const val REQUEST_CODE_AYCR_START_READING = 1022

        /**
         * Optional values are written only when non-null, so the readers see null parcelables or
         * their defaults.
         */
        fun getCallingIntent(
            context: Context,
            issueId: Int,
            publicationId: Int,
            aycrView: AycrScreen? = null,
            subscriptionState: ValidationState? = null,
            issueDetail: IssueDetail? = null,
            campaignCode: String? = null
        ) =
            Intent(context, AycrStartReadingActivity::class.java).apply {
                putExtra("EXTRA_ISSUE_ID", issueId)
                putExtra("EXTRA_PUBLICATION_ID", publicationId)
                aycrView?.run { putExtra(EXTRA_AYCR_VIEW, aycrView) }
                subscriptionState?.run { putExtra(EXTRA_SUBSCRIPTION_STATE, subscriptionState) }
                issueDetail?.run { putExtra(EXTRA_ISSUE_DETAIL, issueDetail) }
                campaignCode?.run { putExtra(EXTRA_CAMPAIGN_CODE, campaignCode) }
            }

        /**
         * -1 marks a missing publication id.
         */
        private fun Bundle.getPublicationId() = getInt("EXTRA_PUBLICATION_ID", -1)

        private fun Bundle.getCampaignCode() = getString(EXTRA_CAMPAIGN_CODE, "")

        private fun Bundle.getDeeplink() = getBoolean(EXTRA_DEEPLINK, false)

        private fun Bundle.getFromHome() = getBoolean(EXTRA_FROM_STOREFRONT, false)

        private fun Bundle.getAycrView() = getParcelable<AycrScreen>(EXTRA_AYCR_VIEW)

        private fun Bundle.getSubscriptionState() =
            getParcelable<ValidationState>(EXTRA_SUBSCRIPTION_STATE)

        private fun Bundle.getIssueDetail() = getParcelable<IssueDetail>(EXTRA_ISSUE_DETAIL)

        private fun Bundle.getProductId() = getLong(EXTRA_PRODUCT_ID)

        private fun Bundle.getIsueId() = getInt("EXTRA_ISSUE_ID", -1)

        /**
         * Writes no issue or publication extras; of these four, onCreate reads only the product
         * id, the storefront flag and the trial flag.
         */
        fun getCallingIntent(
            context: Context,
            productId: Long,
            isFromStorefront: Boolean,
            isFreeTrial: Boolean,
            isComingFromDeepLink: Boolean
        ) =
            Intent(context, AycrStartReadingActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_FROM_STOREFRONT, isFromStorefront)
                putExtra(EXTRA_IS_FREE_TRIAL, isFreeTrial)
                putExtra(EXTRA_DEEPLINK, isComingFromDeepLink)
            }

        /**
         * Defaults to no free trial when the extra is absent.
         */
        private fun Bundle.isFreeTrial() = getBoolean(EXTRA_IS_FREE_TRIAL, false)
    }
}
