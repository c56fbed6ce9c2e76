package com.calnovo.payments.domain

import android.app.Activity

import billing.BillingManager

import callback.ConnectionCallback
import callback.PurchasesCallback

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.e_2
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode

import h4.c_2
import h4.d_2
import h4.i_2
import h4.j_2
import h4.l_2

import java.util.Date

import javax.inject.Inject

import model.BillingOutcome
import model.BillingResultMapper
import model.PurchaseMapper
import model.SkuDetailsModel
import model.SkuDetailsModelImpl
import model.toSkuDetails

import repository.GoogleIapRepository

class GiapManager @Inject constructor(
    private val activity: Activity,
    private val googleIapRepository: oj.a_2<GoogleIapRepository>,
) : BillingManager {

    private lateinit var purchaseBillingClient: BillingClient

    private var purchaseUpdatedCallback: ((GooglePurchase, Date) -> Unit)? = null
    private var billingErrorCallback: ((Int) -> Unit)? = null
    override fun getClient(): GoogleIapRepository {
        return googleIapRepository.get()

    }

    override fun startConnection(
        purchaseCallback: PurchasesCallback?,
        connectionCallback: ConnectionCallback?,
    ) {
        val connectionListener = ConnectionListener(connectionCallback)

        // Every purchase update goes to both the launchPurchase callbacks and the optional
        // purchaseCallback, with a null list passed on as empty.
        val listener = j_2 { billingResult, list ->

            handlePurchaseResult(billingResult, list)

            purchaseCallback?.onPurchasesUpdated(
                billingResult = BillingResultMapper.toModel(billingResult),
                list = (list ?: emptyList()).map { PurchaseMapper.toPurchaseModel(it) },
            )
        }

        // The client is rebuilt on every call, so purchase updates reach only the listener from
        // the latest startConnection.
        purchaseBillingClient =
            BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build()
        purchaseBillingClient.startConnection(connectionListener)
    }

    private fun handlePurchaseResult(billingResult: BillingResult, list: List<Purchase>?) {
        // Any response code other than OK, including a user cancel, goes to the error callback; an
        // OK result with a null list calls nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
        ) {
            list?.let { purchases ->
                mapToGooglePurchases(purchases).map {
                    // transactedDate is a string of epoch milliseconds, so "1700000000000" becomes
                    // a Date in November 2023; a non-numeric value throws here.
                    purchaseUpdatedCallback?.invoke(it, Date(it.transactedDate.toLong()))
                }

            }
        } else {
            billingErrorCallback?.invoke(billingResult.responseCode)
        }
    }

    /**
     * This needs startConnection to have run first, or the lateinit client throws.
     */
    suspend fun acknowledgeProduct(purchaseToken: String): BillingOutcome {
        val acknowledgePurchaseParam = h4.a_2.b()
            .b(purchaseToken)
            .a()
        val acknowledgePurchaseResult: BillingResult =
            c_2.a(purchaseBillingClient, acknowledgePurchaseParam)

        return BillingResultMapper.toModel(acknowledgePurchaseResult)
    }

    suspend fun consumeProduct(purchaseToken: String): BillingOutcome {
        val consumeParams = h4.e_2.b()
            .b(purchaseToken)
            .a()
        val consumeResult = c_2.b(purchaseBillingClient, consumeParams)
        return BillingResultMapper.toModel(consumeResult.a())
    }

    override suspend fun getSkuDetails(
        sku: String,
        mode: PurchaseMode,
    ): SkuDetailsModel {
        val client = getClient()
        // This needs no billing connection because it goes through the repository, not the
        // purchase client.
        return SkuDetailsModelImpl(client.getSkuDetails(sku, mode).toSkuDetails())
    }

    override fun launchPurchase(
        skuDetails: SkuDetailsModel,
        onPurchaseUpdated: (GooglePurchase, Date) -> Unit,
        onBillingError: (Int) -> Unit,
    ) {
        // Both callbacks are replaced on each launch, so only the latest purchase flow is notified
        // of updates or errors.
        billingErrorCallback = onBillingError
        purchaseUpdatedCallback = onPurchaseUpdated
        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails.toSkuDetails())
                .build()

        // This needs startConnection to have run first, or the lateinit client throws.
        purchaseBillingClient.launchBillingFlow(activity, billingFlowParams)
    }

    override fun endConnection() {
        // The client only exists once startConnection has run.
        if (::purchaseBillingClient.isInitialized) {
            purchaseBillingClient.c()
        }
    }

    suspend fun queryPurchase(purchaseToken: String): i_2 {
        return c_2.c(purchaseBillingClient, purchaseToken)
    }

    suspend fun queryPurchases(params: e_2): l_2 {
        return c_2.d(purchaseBillingClient, params)
    }

    fun mapToGooglePurchases(purchases: List<Purchase>): List<GooglePurchase> {
        return purchases.map {
            GooglePurchase(
                it.skus.first(),
                it.purchaseToken,
                it.d().toString(),
                it.packageName,
                it.a()
            )
        }
    }

    // Forwards billing connection events to the optional callback.
    class ConnectionListener(private val callback: ConnectionCallback?) : d_2 {
        override fun a() {
            callback?.onBillingServiceDisconnected()
        }

        override fun b(billingResult: BillingResult) {
            callback?.onBillingSetupFinished(
                BillingResultMapper.toModel(
                    billingResult
                )
            )
        }
    }
}
