/*
 * Thank-you screen shown after a bundle purchase. onCreate inflates the layout, wires the explore
 * button to the presenter's home navigation, fills the greeting texts with the application name,
 * and then reads the order result and promotion type from the intent extras. The companion builds
 * the launching intent and reads those extras back under the same private keys.
 */
package com.calnovo.app.purchases.thankyou.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.purchase.BundleOrderResult
import app.ui.binding.BundleThankYouActivityBinding
import com.ten.stereophilemag.R
import com.calnovo.services.model.PromotionType
import javax.inject.Inject

class BundleThankYouActivity : BundleThankYouBaseActivity() {

    /**
     * Assigned in getViews; any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityBundleThankYouBinding: BundleThankYouActivityBinding

    @Inject override lateinit var presenter: BundleThankYouPresenter

    private fun getViews() {
        activityBundleThankYouBinding = BundleThankYouActivityBinding.inflate(layoutInflater)
        setContentView(activityBundleThankYouBinding.root)
    }

    private fun setInitialData() {
        activityBundleThankYouBinding.welcomeMessage.setText(getString(R.string.yeah, getString(R.string.application_name)))
        activityBundleThankYouBinding.readyMessage.setText(getString(R.string.aycr_ready_message, getString(R.string.application_name)))
    }

    private fun setViewsListener() {
        activityBundleThankYouBinding.exploreButton.setOnClickListener {
            presenter.goToHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViews must run first, because the listener and text setup both use the binding it
        // creates.
        getViews()
        setViewsListener()
        setInitialData()

        // The extras may be missing or hold nulls, since getCallingIntent accepts nullable
        // arguments. Tracking runs only when both values are present, even though the presenter
        // accepts a null promotion type.
        val orderResult = intent.extras?.let { getBundleOrderResult(it) }
        val promotionType = intent.extras?.let { getPromotionType(it) }

        if (orderResult != null && promotionType != null) {
            presenter.trackBundlePurchase(orderResult, promotionType)
        }
    }

    companion object {

        private const val EXTRA_ORDER_BUNDLE_RESULT = "ORDER_BUNDLE_RESULT"
        private const val EXTRA_ORDER_PROMO_TYPE = "ORDER_PROMO_TYPE"

        private fun getBundleOrderResult(bundle: Bundle): BundleOrderResult? =
            bundle.getParcelable(EXTRA_ORDER_BUNDLE_RESULT)

        private fun getPromotionType(bundle: Bundle): PromotionType? =
            bundle.getParcelable(EXTRA_ORDER_PROMO_TYPE)

        fun getCallingIntent(context: Context, bundleOrderResult: BundleOrderResult?, promotionType: PromotionType?): Intent {
            val intent = Intent(context, BundleThankYouActivity::class.java)
            intent.putExtra(EXTRA_ORDER_BUNDLE_RESULT, bundleOrderResult)
            intent.putExtra(EXTRA_ORDER_PROMO_TYPE, promotionType)

            return intent
        }
    }
}
