/*
 * Converts a store Purchase into the GooglePurchase request model. skus.first() keeps only the
 * first SKU and throws NoSuchElementException when the purchase lists none.
 */
package billing

import com.android.billingclient.api.Purchase
import com.calnovo.services.model.request.GooglePurchase

object PurchaseMapper {
    /**
     * The purchase time is kept as a string of epoch milliseconds.
     */
    fun toPurchaseModel(purchase: Purchase): GooglePurchase = GooglePurchase(
        purchase.skus.first(),
        purchase.purchaseToken,
        purchase.purchaseTime.toString(),
        purchase.packageName,
        purchase.isAcknowledged
    )
}
