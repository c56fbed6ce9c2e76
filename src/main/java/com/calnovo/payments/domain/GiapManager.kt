/*
 * Drives Play Billing for a single activity, with every call except getClient and launchPurchase
 * going through the client that startConnection builds. Only endConnection and the
 * SkuDetailsParams lookup check that the client exists. A purchase runs in steps: launchPurchase
 * fetches SKU details through the lazily obtained repository, queryPurchases stores two callbacks
 * and opens the billing flow, and the client's listener then reports the outcome through
 * handlePurchaseResult to those callbacks and to the optional PurchasesCallback. Acknowledge,
 * consume and history calls forward a purchase token to the client and, for the first two, map the
 * result to the app's model.
 */
package com.calnovo.payments.domain

import android.app.Activity

import billing.BillingManager
import billing.BillingResultMapper
import billing.ConnectionCallback
import billing.GoogleIapRepository
import billing.PurchaseActionResult
import billing.PurchaseMapper
import billing.PurchasesCallback
import billing.toSkuDetails

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode

import dagger.Lazy

import java.util.Date

import javax.inject.Inject

import purchase.PurchaseRequest
import purchase.toSkuDetails

class GiapManager @Inject constructor(
    private val activity: Activity,
    private val googleIapRepository: Lazy<GoogleIapRepository>,
) : BillingManager {

    /**
     * Assigned by startConnection and replaced on each call to it; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var purchaseBillingClient: BillingClient

    /**
     * Set by queryPurchases and replaced on each new flow; while null, OK results reach only the
     * optional PurchasesCallback.
     */
    private var purchaseUpdatedCallback: ((GooglePurchase, Date) -> Unit)? = null
    private var billingErrorCallback: ((Int) -> Unit)? = null
    /**
     * Lazy.get builds the repository on first use and returns that same instance afterwards.
     */
    override fun getClient(): GoogleIapRepository {
        return googleIapRepository.get()

    }

    override fun startConnection(
        purchaseCallback: PurchasesCallback?,
        connectionCallback: ConnectionCallback?,
    ) {
        // Forwards connection events to the optional callback.
        val connectionListener = ConnectionListener(connectionCallback)

        // Every purchase update goes to both the queryPurchases callbacks and the optional
        // purchaseCallback, with a null list passed on as empty.
        val listener = PurchasesUpdatedListener { billingResult, list ->

            handlePurchaseResult(billingResult, list)

            // Runs after handlePurchaseResult, so the stored callbacks see each update before the
            // PurchasesCallback does.
            purchaseCallback?.onPurchasesUpdated(
                billingResult = BillingResultMapper.toModel(billingResult),
                list = (list ?: emptyList()).map { PurchaseMapper.toPurchaseModel(it) },
            )
        }

        // The listener is bound here, so results of every later billing flow on this client reach
        // it.
        purchaseBillingClient =
            BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build()
        purchaseBillingClient.startConnection(connectionListener)
    }

    private fun handlePurchaseResult(billingResult: BillingResult, list: List<Purchase>?) {
        // Any non-OK code, cancellation included, goes to the error callback; an OK result with a
        // null list reports nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
        ) {
            list?.let { purchases ->
                mapToGooglePurchases(purchases).map {
                    // purchaseTime is a string of epoch milliseconds, so "1700000000000" becomes
                    // a Date in November 2023; a non-numeric value throws here.
                    purchaseUpdatedCallback?.invoke(it, Date(it.purchaseTime.toLong()))
                }

            }
        } else {
            billingErrorCallback?.invoke(billingResult.responseCode)
        }
    }

    suspend fun acknowledgeProduct(purchaseToken: String): PurchaseActionResult {
        val acknowledgePurchaseParam = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val acknowledgePurchaseResult: BillingResult =
            purchaseBillingClient.acknowledgePurchase(acknowledgePurchaseParam)

        return BillingResultMapper.toModel(acknowledgePurchaseResult)
    }

    /**
     * The billing result is kept from the consume result and the returned purchase token is
     * dropped.
     */
    suspend fun consumeProduct(purchaseToken: String): PurchaseActionResult {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val consumeResult = purchaseBillingClient.consumePurchase(consumeParams)
        return BillingResultMapper.toModel(consumeResult.billingResult)
    }

    /**
     * Only fetches SKU details for the mode and wraps them; the billing flow itself is opened by
     * queryPurchases.
     */
    override suspend fun launchPurchase(
        sku: String,
        mode: PurchaseMode,
    ): PurchaseRequest {
        val client = getClient()
        return PurchaseRequest(client.requestSkuDetailsByMode(sku, mode).toSkuDetails())
    }

    /**
     * Results arrive later through the client's listener, not as a return value.
     */
    override fun queryPurchases(
        skuDetails: PurchaseRequest,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit,
    ) {
        billingErrorCallback = onBillingError
        purchaseUpdatedCallback = onPurchaseUpdated
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails.toSkuDetails())
                .build()

        purchaseBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun endConnection() {
        // The client only exists once startConnection has run.
        if (::purchaseBillingClient.isInitialized) {
            purchaseBillingClient.endConnection()
        }
    }

    suspend fun queryPurchase(purchaseToken: String): PurchaseHistoryResult {
        return purchaseBillingClient.queryPurchaseHistory(purchaseToken)
    }

    /**
     * Price lookups may come before any connection (a page that opens none when Google purchases
     * are off); a client that is not connected then answers SERVICE_DISCONNECTED.
     */
    suspend fun queryPurchases(params: SkuDetailsParams): SkuDetailsResult {
        // A client is created only when none exists, so an earlier connection and its callbacks
        // are kept.
        if (!::purchaseBillingClient.isInitialized) startConnection()
        return purchaseBillingClient.querySkuDetails(params)
    }

    /**
     * Throws if a purchase has no SKUs; for each purchase, only the first SKU is kept. A
     * purchaseTime of 1700000000000 becomes the string "1700000000000", which handlePurchaseResult
     * parses back to a Long.
     */
    fun mapToGooglePurchases(purchases: List<Purchase>): List<GooglePurchase> {
        return purchases.map {
            GooglePurchase(
                it.skus.first(),
                it.purchaseToken,
                it.purchaseTime.toString(),
                it.packageName,
                it.isAcknowledged
            )
        }
    }

    // Forwards billing connection events to the optional callback.
    class ConnectionListener(private val callback: ConnectionCallback?) : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            callback?.onBillingServiceDisconnected()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The raw billing result is mapped to the app's model before forwarding.
            callback?.onBillingSetupFinished(
                BillingResultMapper.toModel(
                    billingResult
                )
            )
        }
    }
}
