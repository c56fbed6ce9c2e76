/*
 * Builds the two checkout events from one parameter map of publication id, publication name and
 * the resolved item-type label, and sends them by plain event name.
 */
package analytics

import android.app.Application
import javax.inject.Inject

/**
 * Analytics events of the store checkout (Google Play flow): a completed store payment and a
 * failed order request to the backend.
 */
class PurchaseAnalytics @Inject constructor(
    private val application: Application,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository
) {

    /**
     * itemType is the string resource naming the bought item (single issue, subscription, bundle).
     */
    fun trackPaymentPurchaseCompleted(idPayment: Int, productName: String, itemType: Int) {
        calnovoAnalyticsRepository.trackEvent("PaymentPurchaseCompleted", params(idPayment, productName, itemType))
    }

    fun trackErrorOrderEndpoint(idPayment: Int, productName: String, itemType: Int, error: Throwable) {
        calnovoAnalyticsRepository.trackEvent(
            "ErrorOrderEndpoint",
            params(idPayment, productName, itemType) + ("Error" to error.message)
        )
    }

    private fun params(idPayment: Int, productName: String, itemType: Int): Map<String, String?> = mapOf(
        "PublicationId" to idPayment.toString(),
        "PublicationName" to productName,
        "ItemType" to application.getString(itemType)
    )
}
