/*
 * Screen that offers a free trial for the product id carried in its launch intent. onCreate asks
 * the presenter to validate the offer, and the presenter then calls back into the view methods to
 * show loading, the price offer or the already-subscribed alert. The CTA button sends the user
 * back into the presenter, either to start a purchase or sign-in or to go to the shop. A result
 * from a returned activity is kept and reported as this screen's result, and an OK result for
 * request 1001 reruns the subscription check.
 */
package com.calnovo.app.issue.freetrial.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ten.stereophilemag.R
import app.analytics2.Analytics
import app.ui.binding.FreeTrialActivityBinding
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.showSnackbar
import com.calnovo.core.presentation.price.PriceFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Activity to show information about a Free Trial offer that contains a link to log in and add it to the user
 */
@AndroidEntryPoint class FreeTrialActivity : HiltFreeTrialActivity(), FreeTrialView {

    //region Lateinit within
    private lateinit var freeTrialActivity: FreeTrialActivityBinding

    /**
     * Starts as RESULT_CANCELED, so backing out before any activity returns reports cancellation;
     * onActivityResult overwrites it with the latest result code.
     */
    private var activityResultCode = RESULT_CANCELED

    /**
     * Supplied through FreeTrialBindings as a FreeTrialPresenter whose view is this activity.
     */
    @Inject
    public override lateinit var presenter: FreeTrialPresenterContract
    //endregion

    //region Methods within
    /**
     * Method to inflate the layout, validate the free trial action and track the screen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the presenter can call any view method that touches it.
        freeTrialActivity = FreeTrialActivityBinding.inflate(layoutInflater)

        setContentView(freeTrialActivity.root)

        // Logged-in users go through the subscription check first; logged-out users go straight to
        // the price load with isFreeTrial false.
        presenter.validateFreeTrialAction(appProductId)

        trackScreen()
    }

    /**
     * Method to track analytics for page load
     */
    override fun trackScreen(vararg params: String) {
        // The product id is the only custom parameter sent with the screen event.
        val paramsMap = hashMapOf<String, String>().apply {
            put(getString(R.string.an_param_product_id), appProductId.toString())
        }
        Analytics.logScreen(
            screenGroup = getString(R.string.an_shop),
            screenName = getString(R.string.an_screen_product_page),
            customData = paramsMap
        )
    }

    /**
     * Method to return a signInTitle
     */
    override val signInTitle: String
        get() {
            return getString(R.string.start_reading)
        }

    override val sourceScreen: String
        get() = getString(com.calnovo.sdk.R.string.zsdk_an_value_sourcescreen_issue_profile)

    override fun onBackPressed() {
        // The result is set before super.onBackPressed so it applies when the activity finishes.
        setResult(activityResultCode)
        super.onBackPressed()
    }

    /**
     * Method to keep the result and recheck subscriptions when request 1001 succeeds
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returned request updates the stored result, not only request 1001.
        activityResultCode = resultCode
        setResult(activityResultCode)

        // For example, a sign-in started from performFreeTrialAction that comes back OK reruns the
        // check: an active bundle shows the subscription alert, and otherwise the price is loaded
        // with isFreeTrial true only when the status list is empty.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            presenter.checkUserSubscriptionsForTrialAction(appProductId)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // The isLoading argument is ignored; this always shows the loading container.
        freeTrialActivity.loadingContainer.show()
    }

    override fun hideLoading() {
        freeTrialActivity.loadingContainer.hide()
    }

    /**
     * Method to manage the showFreeTrialInformation
     */
    override fun showFreeTrialInformationAlert(price: Double, displayCurrency: String) {
        with(freeTrialActivity) {
            container.show()
            // Both alerts share this description text and differ only in the button and the
            // disclaimer.
            messageText.text =
                getString(
                    R.string.free_trial_description,
                    getString(R.string.application_name)
                )
            ctaButton.text = getString(R.string.free_trial_activity_button)
            // Logged-in users go to the purchase summary built from the loaded price; others go to
            // the welcome screen for a result, which returns through onActivityResult.
            ctaButton.setOnClickListener { presenter.performFreeTrialAction() }
            // This local shadows the price parameter; the currency code is an empty string when
            // the presenter got none.
            val price = PriceFormatter.formatPrice(displayCurrency, price)
            disclaimerText.text = getString(R.string.aycr_free_trial_text, price)
            disclaimerText.show()
        }
    }

    /**
     * Method to show the alert for an already active subscription
     */
    override fun showSubscriptionAlert() {
        with(freeTrialActivity) {
            container.show()
            messageText.text =
                getString(
                    R.string.free_trial_description,
                    getString(R.string.application_name)
                )
            ctaButton.text = getString(R.string.back_to_shop)
            ctaButton.setOnClickListener { presenter.navigateToShop() }
            // No price is shown in this state, so the disclaimer is hidden.
            disclaimerText.hide()
        }
    }

    /**
     * Method to show a network error
     */
    override fun onNetworkError() {
        showSnackbar(
            message = getString(R.string.network_error)
        )?.show()
    }

    /**
     * Method to show any error
     */
    override fun onUnexpectedError() {
        showSnackbar(
            message = getString(R.string.unexpected_error)
        )
    }

    /**
     * Static members
     */
    companion object {
        private const val EXTRA_PRODUCT_ID = "PRODUCT_ID"

        fun getCallingIntent(context: Context, productId: Long, isDeeplink: Boolean): Intent {
            return Intent(context, FreeTrialActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra("IS_DEEPLINK", isDeeplink)
            }
        }

        /**
         * getLong returns 0 when the key is absent.
         */
        private fun getProductId(bundle: Bundle) = bundle.getLong(EXTRA_PRODUCT_ID)
    }

    private val appProductId: Long
        get() = with(intent.extras) {
            // Read from the intent on every access; the !! throws when the intent has no extras.
            this?.let { getProductId(it) }!!
        }
    //endregion
}
