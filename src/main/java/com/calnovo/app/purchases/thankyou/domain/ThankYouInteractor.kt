/*
 * Sends purchase analytics for single issues and subscriptions. Each public track call first
 * fetches exchange rates for the purchase currency from the payment service and divides the amount
 * by the first rate. It then builds a SparseArray of parameters keyed by string resource ids and
 * sends two actions and one purchase event through the analytics repository, all with that
 * converted amount. When no rate comes back, nothing is tracked and only an error is logged. The
 * preferences object supplies the device-id value and is reset by the clean-up call.
 */
package com.calnovo.app.purchases.thankyou.domain

import android.util.SparseArray
import analytics.CalnovoAnalyticsRepository
import app.network.api.PaymentService
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import com.calnovo.services.model.PromotionType
import com.calnovo.core.presentation.price.PriceFormatter
import timber.log.Timber
import app.purchase3.AnalyticsPurchaseEvent
import javax.inject.Inject

class ThankYouInteractor @Inject constructor(
    private val commerceService: PaymentService,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val userManagerRepository: UserPreferences
) {

    /**
     * Builds the shared parameter set for a single-issue purchase from an amount that is already
     * converted; the timestamp is taken once here in epoch milliseconds, so both actions sent from
     * one call carry the same value.
     */
    private fun getTrackSinglePurchaseParams(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currency: String,
        itemType: String
    ): SparseArray<String> {
        // The price is stored as formatted text, not as a number, so receivers get whatever
        // PriceFormatter produces for this currency and amount.
        val price = PriceFormatter.formatPrice(currency, amount)

        // Keys are string resource ids; putting an existing key again replaces its value.
        val params = SparseArray<String>()
        params.put(R.string.an_param_issue_id, issueId.toString())
        params.put(R.string.an_param_issue_name, issueName)
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)
        params.put(R.string.an_param_item_type, itemType)
        params.put(R.string.an_param_price, price)
        params.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())

        // The device-id entry is added only when getSessionExpiration returns -1, and its value is
        // then the text "-1"; for any other result the key is absent.
        val deviceId = userManagerRepository.getSessionExpiration()
        if (deviceId == -1L) {
            params.put(R.string.an_param_device_id, deviceId.toString())
        }

        return params
    }

    /**
     * Same base parameters as the single-issue builder without the issue fields, plus the issue
     * count, a free-trial flag and an optional banner campaign id.
     */
    private fun getTrackSubscriptionParams(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        currency: String,
        itemType: String,
        bannerCampaignId: String?,
        numIssues: String,
        promotionType: PromotionType?
    ): SparseArray<String> {
        val price = PriceFormatter.formatPrice(currency, amount)

        val params = SparseArray<String>()
        params.put(R.string.an_param_publication_id, publicationId.toString())
        params.put(com.calnovo.sdk.R.string.an_param_publication_name, publicationName)
        params.put(R.string.an_param_item_type, itemType)
        params.put(R.string.an_param_price, price)
        params.put(R.string.an_param_timestamp, System.currentTimeMillis().toString())
        // Stored as the raw string; the purchase event later parses the same value as a Long.
        params.put(com.calnovo.sdk.R.string.an_param_campaign_num_issues, numIssues)
        // The flag is "true" only for FreeTrialOffer; a null or any other promotion type yields
        // "false", so this key is always present.
        if (promotionType is PromotionType.FreeTrialOffer) {
            params.put(com.calnovo.sdk.R.string.an_param_free_trial, "true")
        } else {
            params.put(com.calnovo.sdk.R.string.an_param_free_trial, "false")
        }
        // A null or empty campaign id leaves the key out entirely rather than sending an empty
        // value.
        if (!bannerCampaignId.isNullOrEmpty()) {
            params.put(com.calnovo.sdk.R.string.an_param_banner_campaign_id, bannerCampaignId)
        }

        val deviceId = userManagerRepository.getSessionExpiration()
        if (deviceId == -1L) {
            params.put(R.string.an_param_device_id, deviceId.toString())
        }

        return params
    }

    /**
     * Delegates entirely to resetOnboarding on the preferences object.
     */
    fun cleanUpLastIssueProfileToPurchaseData() {
        userManagerRepository.resetOnboarding()
    }

    /**
     * Divides rather than multiplies: an amount of 12.0 with a rate of 1.2 gives 10.0. Under
     * Double division a rate of 0.0 gives Infinity, or NaN for a zero amount, and that value would
     * then go into the formatted price.
     */
    private fun exchangeAmount(rate: Double, amount: Double) = amount / rate

    suspend fun trackSingleIssuePurchase(
        issueId: Int,
        issueName: String,
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currency: String
    ) {
        // Suspends on the network call; an exception thrown here reaches the caller before any
        // analytics are sent.
        val exchangedRateList = commerceService.getExchangeRates(currency)

        if (exchangedRateList.isNotEmpty()) {
            // Only the first rate in the list is used; any further entries are ignored.
            val exchangeRateValue = exchangedRateList[0]
            val exchangedAmount = exchangeAmount(exchangeRateValue.exchangeRate, amount)

            val purchaseTrackingProperties = getTrackSinglePurchaseParams(
                issueId = issueId,
                issueName = issueName,
                publicationId = publicationId,
                publicationName = publicationName,
                amount = exchangedAmount,
                currency = currency,
                itemType = itemType
            )

            // The same parameter array is passed to both actions, so the issue action and the
            // generic completion action report identical values.
            calnovoAnalyticsRepository.trackAction(
                actionResourceId = R.string.an_action_purchase_issue,
                params = purchaseTrackingProperties
            )
            calnovoAnalyticsRepository.trackAction(
                actionResourceId = R.string.an_action_purchase_complete,
                params = purchaseTrackingProperties
            )

            // The issue name is sent as the item name and the issue id as the item id;
            // quantity is fixed at 1.
            val analyticsPurchaseEvent = AnalyticsPurchaseEvent(
                itemName = issueName,
                itemId = issueId.toString(),
                exchangedAmount,
                currency,
                itemType,
                1
            )

            // The purchase event reuses the completion action id and carries the converted amount
            // together with the original currency code.
            calnovoAnalyticsRepository.trackPurchase(R.string.an_action_purchase_complete, analyticsPurchaseEvent)
        } else {
            // Without a rate, no action and no purchase event is sent, and the caller gets no
            // signal beyond this log.
            Timber.e("Unable to get exchangedRateList. Target currency: $currency")
        }
    }

    /**
     * Follows the single-issue flow, but sends the subscription action first and builds the event
     * from the publication fields.
     */
    suspend fun trackSubscriptionPurchase(
        publicationId: Int,
        publicationName: String,
        amount: Double,
        itemType: String,
        currency: String,
        bannerCampaignId: String?,
        numIssues: String,
        promotionType: PromotionType?
    ) {
        val exchangedRateList = commerceService.getExchangeRates(currency)

        if (exchangedRateList.isNotEmpty()) {
            val exchangeRateValue = exchangedRateList[0]
            val exchangedAmount = exchangeAmount(exchangeRateValue.exchangeRate, amount)

            val purchaseTrackingProperties = getTrackSubscriptionParams(
                publicationId = publicationId,
                publicationName = publicationName,
                amount = exchangedAmount,
                currency = currency,
                itemType = itemType,
                bannerCampaignId = bannerCampaignId,
                numIssues = numIssues,
                promotionType = promotionType
            )

            calnovoAnalyticsRepository.trackAction(
                actionResourceId = R.string.an_action_purchase_subs,
                params = purchaseTrackingProperties
            )
            calnovoAnalyticsRepository.trackAction(
                actionResourceId = R.string.an_action_purchase_complete,
                params = purchaseTrackingProperties
            )

            // Quantity is the issue count parsed from numIssues; a non-numeric string throws
            // NumberFormatException here, after both actions have already been sent.
            val analyticsPurchaseEvent = AnalyticsPurchaseEvent(
                itemName = publicationName,
                itemId = publicationId.toString(),
                exchangedAmount,
                currency,
                itemType,
                numIssues.toLong()
            )

            calnovoAnalyticsRepository.trackPurchase(R.string.an_action_purchase_complete, analyticsPurchaseEvent)
        } else {
            Timber.e("Unable to get exchangedRateList. Target currency: $currency")
        }
    }
}
