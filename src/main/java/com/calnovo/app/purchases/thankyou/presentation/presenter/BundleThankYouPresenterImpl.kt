/*
 * Backs the bundle thank-you screen by reporting a finished access-bundle order to analytics and
 * sending the user back home. trackBundlePurchase calls getTrackSubscriptionParams once for each
 * generic action, then sends a purchase event whose product details are read straight from the
 * order. The presenter holds no state of its own beyond its injected collaborators.
 */
package com.calnovo.app.purchases.thankyou.presentation.presenter

import android.util.SparseArray
import com.ten.stereophilemag.R
import com.calnovo.app.purchases.thankyou.presentation.BundleThankYouPresenter
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.services.model.PromotionType
import app.purchase.BundleOrderResult
import resources.ResourcesRepository
import com.calnovo.core.presentation.price.PriceFormatter
import com.calnovo.app.home.navigation.HomeNavigator
import app.purchase3.AnalyticsPurchaseEvent
import analytics.CalnovoAnalyticsRepository
import javax.inject.Inject

class BundleThankYouPresenterImpl @Inject constructor(
    private val homeNavigator: HomeNavigator,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val resourcesRepository: ResourcesRepository
) : TaskPresenter(), BundleThankYouPresenter {
    /**
     * Builds a fresh map on each call, so every tracked action carries its own timestamp taken at
     * call time. The free-trial flag is always set, as "true" or "false".
     */
    private fun getTrackSubscriptionParams(order: BundleOrderResult, promotionType: PromotionType?): SparseArray<String> {
        // The formatted price string goes into the params, while the purchase event below takes
        // the raw order.price instead.
        val price = PriceFormatter.formatPrice(order.currency, order.price)

        return SparseArray<String>().apply {
            put(R.string.an_param_price, price)
            put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
            // The null check is redundant with the type check; any non-FreeTrialOffer promotion,
            // or none, reports "false".
            if (promotionType != null && promotionType is PromotionType.FreeTrialOffer) {
                // The free-trial key comes from the SDK's resource class, unlike the price and
                // timestamp keys, which use the app's R.
                put(com.calnovo.sdk.R.string.an_param_free_trial, "true")
            } else {
                put(com.calnovo.sdk.R.string.an_param_free_trial, "false")
            }
        }
    }

    override fun goToHome() {
        // Always builds the same HomeScreen tab with a fixed argument, so no order data affects
        // where the user lands.
        homeNavigator.navigateToTab(HomeNavigator.HomeTab.HomeScreen(1010))
    }

    override fun trackBundlePurchase(order: BundleOrderResult, type: PromotionType?) {
        // The same order is reported three times: two generic actions plus one purchase event with
        // item details. Each params map is built separately, so timestamps can differ by a few
        // milliseconds.
        calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_access_bundle, getTrackSubscriptionParams(order, type))
        calnovoAnalyticsRepository.trackAction(R.string.an_action_purchase_complete, getTrackSubscriptionParams(order, type))
        // The item type is a localized string resolved through resourcesRepository, and the
        // quantity is widened to Long for the event.
        calnovoAnalyticsRepository.trackPurchase(
            R.string.an_action_purchase_complete,
            AnalyticsPurchaseEvent(
                itemName = order.productName,
                itemId = order.productId.toString(),
                itemPrice = order.price,
                currency = order.currency,
                itemType = resourcesRepository.getString(R.string.an_param_item_type_access_bundle),
                quantity = order.quantity.toLong()
            )
        )
    }
}
