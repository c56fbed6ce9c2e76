/*
 * Shows the confirmation screen after a purchase, built from an OrderResult, an optional campaign
 * code and an optional PromotionType that getCallingIntent puts into the intent extras. onCreate
 * inflates the binding, wires the two buttons, fills in the cover, name and price, hands the order
 * to the presenter, reports the purchase, and starts listening for download errors. The presenter
 * drives the rest through the ThankYouView callbacks: loading, error snackbars whose retry repeats
 * the read action, the forbidden download dialog, and the single issue or subscription layout.
 */
package com.calnovo.app.purchases.thankyou.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.purchase.OrderResult
import app.ui.binding.ThankYouBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.snackbar.Snackbar
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.fragment.ForbiddenDownloadDialogFragment
import com.calnovo.core.presentation.extension.formatUrl
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.hideActivityLoading
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.showActivityLoading
import com.calnovo.core.presentation.extension.showActivitySnackbar
import com.calnovo.core.presentation.price.PriceFormatter
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.services.model.PromotionType
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class ThankYouActivity :
    ThankYouBaseActivity(),
    ThankYouView,
    View.OnClickListener {

    @Inject lateinit var eventManager: EventManager
    @Inject override lateinit var presenter: ThankYouPresenterContract

    /**
     * Set in getViews. Every other method reads views through it, so getViews must run first in
     * onCreate.
     */
    private lateinit var thankYouActivity: ThankYouBinding
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Kept between calls so that a later error without codes can show the last dialog again.
     */
    private var forbiddenDownloadDialog: ForbiddenDownloadDialogFragment? = null

    private fun getViews() {
        thankYouActivity = ThankYouBinding.inflate(layoutInflater)
        setContentView(thankYouActivity.root)
        toolbar = findViewById(R.id.toolbar)
        toolbar.attach(this)
            .setHomeAsUp(true)
            .setTitleVisible(true)
            .setTitle(getString(R.string.title_thank_you_page))
    }

    /**
     * Collection runs only while the activity is resumed: it is cancelled on pause and starts
     * again on resume, so events emitted while paused are not handled here. collectLatest cancels
     * an unfinished handler when a newer event arrives.
     */
    private fun onSubscribeDownloadErrorEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.events
                    .filterIsInstance<Event.DownloadErrorEvent>()
                    .collectLatest {
                        presenter.onReaderOpenError(it.publicationId, it.issueId, it.exception)
                    }
            }
        }
    }

    /**
     * The price shown here can later be replaced by showSubscriptionData for a free trial.
     */
    private fun setInitialData() {
        thankYouActivity.ivPublicationCover.loadImage(
            orderResult.coverImage.formatUrl(),
            RoundedCorners(
                resources.getDimensionPixelOffset(R.dimen.rounded_image_corner)
            )
        )
        thankYouActivity.publicationName.text = orderResult.publicationName
        thankYouActivity.totalPrice.text = PriceFormatter.formatPrice(orderResult.currencyCode, orderResult.orderAmount)
        presenter.setOrderDetailData(orderResult)
    }

    private fun setViewsListener() {
        thankYouActivity.readButton.setOnClickListener(this)
        thankYouActivity.backButton.setOnClickListener(this)
    }

    /**
     * An order counts as a single issue only when isSinglePurchase is true and numberOfIssues is
     * at most 1. For example, a single purchase with numberOfIssues 3 is tracked as a
     * subscription, together with the campaign code and promo type from the extras.
     */
    private fun trackPurchase() {
        if (orderResult.isSinglePurchase && orderResult.numberOfIssues <= 1) {
            val itemType = getString(R.string.an_param_item_type_single_issue)
            presenter.trackSingleIssuePurchase(itemType)
            presenter.trackBuyEventYusp(orderResult.publicationId, orderResult.issueId, orderResult.orderAmount, orderResult.currencyCode)
        } else {
            val itemType = getString(R.string.an_param_item_type_subscription)
            presenter.trackSubscriptionPurchase(itemType, appliedCampaignCode, promoType)
            presenter.trackSubscribeEventYusp(orderResult.publicationId, orderResult.orderAmount, orderResult.currencyCode, orderResult.numberOfIssues)
        }
    }

    /**
     * Every way of closing reports RESULT_OK to the caller, including the back button and
     * home-as-up.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    override fun hideLoading() {
        hideActivityLoading()
    }

    /**
     * The ids match the two buttons registered in setViewsListener. Any other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_button -> presenter.clickOnBackToShopButton(orderResult.issueId, orderResult.publicationId)
            R.id.read_button -> presenter.clickOnReadButton(orderResult.issueId, orderResult.publicationId)
        }
    }

    /**
     * The order matters: the views must exist before the listeners and data are set, and
     * trackPurchase runs on every creation of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViews()
        setViewsListener()
        setInitialData()
        trackPurchase()
        onSubscribeDownloadErrorEvent()
    }

    /**
     * If showActivitySnackbar returns null, nothing is shown. The indefinite snackbar stays up
     * until its retry action repeats the read request.
     */
    override fun onNetworkError() {
        showActivitySnackbar(
            message = getString(R.string.network_error),
            duration = Snackbar.LENGTH_INDEFINITE
        )?.apply {
            setAction(getString(R.string.retry)) { presenter.clickOnReadButton(orderResult.issueId, orderResult.publicationId) }
            show()
        }
    }

    /**
     * Runs on every resume, so returning to this screen tracks it again.
     */
    override fun onResume() {
        super.onResume()

        presenter.trackScreen()
    }

    /**
     * Same retry path as onNetworkError, only with a different message.
     */
    override fun onUnexpectedError() {
        showActivitySnackbar(
            message = getString(R.string.unexpected_error),
            duration = Snackbar.LENGTH_INDEFINITE
        )?.apply {
            setAction(getString(R.string.retry)) { presenter.clickOnReadButton(orderResult.issueId, orderResult.publicationId) }
            show()
        }
    }

    /**
     * A new dialog is built only when both codes are present. Otherwise the previous dialog, if
     * any, is shown again, and if there is none nothing appears.
     */
    override fun showForbiddenDownloadError(exception: Throwable, code: Int?, subCode: Int?) {
        if (code != null && subCode != null) forbiddenDownloadDialog = ForbiddenDownloadDialogFragment.newInstance(code, subCode)
        forbiddenDownloadDialog?.show(supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
    }

    override fun showLoading(visible: Boolean) {
        showActivityLoading()
    }

    override fun showSingleIssueData() {
        thankYouActivity.tvOrderContainsTitle.setText(R.string.issue_title)
        thankYouActivity.tvOrderContainsContent.text = orderResult.issueName
        thankYouActivity.readButton.text = getString(R.string.read_issue)
    }

    override fun showSubscriptionData() {
        // A free trial overrides the order amount with 0.0 and hides the package contents.
        val isFreeTrial = promoType is PromotionType.FreeTrialOffer

        if (isFreeTrial) {
            thankYouActivity.totalPrice.text = PriceFormatter.formatPrice(orderResult.currencyCode, 0.0)
        }

        // For example, 12 issues without a trial shows the package title and a description
        // formatted with 12. Zero issues hides both views.
        if (orderResult.numberOfIssues == 0 || isFreeTrial) {
            thankYouActivity.tvOrderContainsTitle.hide()
            thankYouActivity.tvOrderContainsContent.hide()
        } else {
            thankYouActivity.tvOrderContainsTitle.setText(R.string.package_title)
            thankYouActivity.tvOrderContainsContent.text = getString(R.string.subscribe_description, orderResult.numberOfIssues)
        }

        thankYouActivity.readButton.text = getString(R.string.read_latest_issue)
    }

    /**
     * These getters re-read the intent extras on every access instead of caching them.
     */
    private val appliedCampaignCode: String? get() = intent.extras?.getAppliedCampaignCode()
    private val promoType: PromotionType? get() = intent.extras?.getPromoType()
    /**
     * Throws IllegalArgumentException when the extras or the order result are missing, so the
     * activity has to be started with an intent from getCallingIntent.
     */
    private val orderResult: OrderResult get() = requireNotNull(intent.extras?.getOrderResult())

    companion object {
        private const val EXTRA_ORDER_RESULT_VIEW = "ORDER_RESULT_VIEW"
        private const val EXTRA_APPLIED_CAMPAIGN_CODE = "APPLIED_CAMPAIGN_CODE"
        private const val EXTRA_ORDER_PROMO_TYPE = "ORDER_PROMO_TYPE"

        const val REQUEST_CODE_THANK_YOU = 1010

        // Returns null when no campaign code was passed, including when null was put in the
        // extras.
        private fun Bundle.getAppliedCampaignCode() = getString(EXTRA_APPLIED_CAMPAIGN_CODE, null)
        private fun Bundle.getOrderResult(): OrderResult = requireNotNull(getParcelable<OrderResult>(EXTRA_ORDER_RESULT_VIEW))
        private fun Bundle.getPromoType() = getParcelable<PromotionType>(EXTRA_ORDER_PROMO_TYPE)

        // Builds the only intent layout that the getters above can read back. promoType and
        // campaignCode may be null, but orderResult is required.
        fun getCallingIntent(
            context: Context,
            orderResult: OrderResult,
            campaignCode: String?,
            promoType: PromotionType?
        ): Intent {
            return Intent(context, ThankYouActivity::class.java).apply {
                putExtra(EXTRA_ORDER_RESULT_VIEW, orderResult)
                putExtra(EXTRA_APPLIED_CAMPAIGN_CODE, campaignCode)
                putExtra(EXTRA_ORDER_PROMO_TYPE, promoType)
            }
        }
    }
}
