/*
 * Declares a billing contract: connecting and disconnecting with optional callbacks, querying
 * purchases reported with their dates or an integer error through lambdas, and launching a
 * purchase.
 */
package billing

import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import purchase.PurchaseRequest
import java.util.Date

interface BillingManager {

    fun startConnection(
        purchaseCallback: PurchasesCallback? = null,
        connectionCallback: ConnectionCallback? = null
    )

    fun endConnection()
    fun getClient(): GoogleIapRepository
    fun queryPurchases(
        request: PurchaseRequest,
        onPurchase: (product: GooglePurchase, purchaseDate: Date) -> Unit,
        onError: (error: Int) -> Unit
    )

    /**
     * Suspends the caller and yields a PurchaseRequest, the same type queryPurchases accepts.
     */
    suspend fun launchPurchase(productId: String, mode: PurchaseMode): PurchaseRequest
}
