/*
 * Implements GoogleIapRepository on top of GiapManager, turning Google Play Billing responses into
 * app models. Price and subscription lookups go through requestGooglePlayPrices, which queries one
 * SKU under a type string taken from periodNames. It throws unless the response is OK and
 * non-empty, and callers convert its first result. Subscription conversion parses ISO 8601 period
 * strings into a unit and count and labels them through PeriodFormatter. It counts a week as 7
 * days, a month as 30 and a year as 365. Purchase history becomes GooglePurchase records, while
 * acknowledge and consume go straight to the manager.
 */
package com.calnovo.payments.repository

import billing.GoogleIapRepository
import billing.Labels
import billing.PeriodFormatter
import billing.PeriodNames
import billing.PriceInfo
import billing.PurchaseActionResult
import billing.SkuDetailsInfo
import billing.SubscriptionDetails
import billing.TermUnit
import billing.toSkuDetails
import billing.toSkuDetailsInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.calnovo.core.domain.exception.CalnovoErrorType.EmptySku
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.core.presentation.extension.isEmptyOrNull
import com.calnovo.payments.domain.GiapManager
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import configuration.ConfigurationRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import resources.ResourcesRepository

/**
 * Every field is an injected val, so each call depends only on its arguments and these
 * collaborators.
 */
class GiapPaymentsRepository @Inject constructor(
    private val resourcesRepository: ResourcesRepository,
    private val giapManager: GiapManager,
    private val configurationRepository: ConfigurationRepository
) : GoogleIapRepository {

    /**
     * periodNames also supplies the billing type strings sent to Google Play in each price query.
     */
    override val periodNames: PeriodNames = PeriodNames

    override val labels: Labels = Labels

    /**
     * A new formatter is built on each call, using the default locale and the JVM default time
     * zone.
     */
    private fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    /**
     * Divides micros by one million in Float before widening to Double, so 4990000 becomes about
     * 4.99.
     */
    private fun SkuDetails.toPriceInfo(): PriceInfo = PriceInfo(
        localizedPrice = price,
        price = (priceAmountMicros.toFloat() / 1000000).toDouble(),
        currency = priceCurrencyCode
    )

    /**
     * Only SINGLE_ISSUE maps to the single-issue type; every other mode queries subscriptions.
     */
    private fun periodNameFor(mode: PurchaseMode): String = when (mode) {
        PurchaseMode.SINGLE_ISSUE -> periodNames.singleIssue
        else -> periodNames.subscription
    }

    private fun SkuDetails.toSubscriptionDetails(): SubscriptionDetails {
        val freeTrialPeriodName = freeTrialPeriod.formatTrialPeriod()
        val (subscriptionPeriodName, subscriptionPeriodDays) = subscriptionPeriod.parseIntroPeriod()
        // Zero or negative micros mean no introductory offer, so the price becomes null rather
        // than 0.0.
        val introductoryPrice = if (introductoryPriceAmountMicros > 0) {
            introductoryPriceAmountMicros * 1e-06
        } else null
        // Intro days scale with the cycle count, so P1W over 2 cycles gives 1 × 2 × 7 = 14 days.
        val (introPeriodFormattedText, introPeriodDays) =
            introductoryPricePeriod.parseIntroPeriod(introductoryPriceCycles)
        // Arguments are positional and must follow the SubscriptionDetails constructor order; the
        // flag after the intro days is true only for more than one cycle.
        return SubscriptionDetails(
            sku,
            title,
            priceAmountMicros * 1e-06,
            introductoryPrice,
            introPeriodFormattedText,
            introPeriodDays,
            introductoryPriceCycles > 1,
            priceCurrencyCode,
            freeTrialPeriodName,
            subscriptionPeriodName,
            subscriptionPeriodDays,
            description
        )
    }

    /**
     * Null or empty input yields an empty label. Otherwise the count precedes the formatter
     * output, so P7D normalises to one week and becomes "1 " plus the week label.
     */
    private fun String.formatTrialPeriod(): String = when {
        isEmptyOrNull() -> ""
        else -> parseIso8601Period(this).let { isoPeriod ->
            "${isoPeriod.second} ${PeriodFormatter.format(isoPeriod.first, resourcesRepository, isoPeriod.second)}"
        }
    }

    /**
     * Converts an ISO 8601 period (for example "P1M") into the largest whole unit and its count.
     */
    fun parseIso8601Period(iso8601: String): Pair<TermUnit, Int> {
        // Removing P and splitting after each non-digit turns P1Y2M into the parts 1Y and 2M.
        val iso8601Time = iso8601.removePrefix("P").split("(?<=[^0-9])".toRegex()).filter { it.isNotEmpty() }
        // Each number is multiplied by its unit's days, with unknown letters counting zero, so
        // P1Y2M totals 365 + 60 = 425.
        var daysTotal = iso8601Time.sumBy {
            it.substring(0, it.length - 1)
                .toInt() * when (it.substring(it.length - 1)) {
                "D" -> 1
                "W" -> 7
                "M" -> 30
                "Y" -> 365
                else -> 0
            }
        }

        return daysTotal.run {
            when {
                // Units are tried from largest down, so 60 days becomes two months and 14 days
                // becomes two weeks. A zero total, as from an empty period, lands here as zero
                // years.
                this % 365 == 0 -> Pair(TermUnit.YEAR, this.div(365))
                this % 30 == 0 -> Pair(TermUnit.MONTH, this.div(30))
                this % 7 == 0 -> Pair(TermUnit.WEEK, this.div(7))
                else -> Pair(TermUnit.DAY, this)
            }
        }
    }

    // Returns the formatted period label and the total number of days over all cycles.
    private fun String.parseIntroPeriod(freeTrialPeriodCount: Int = 1): Pair<String, Int> =
        parseIso8601Period(this).run {
            Pair(
                PeriodFormatter.format(
                    unit = first,
                    resourcesRepository = resourcesRepository,
                    count = second
                ),
                second * freeTrialPeriodCount * when (first) {
                    // These day counts match parseIso8601Period, so P3M gives 3 × 30 = 90 days
                    // before the cycle multiplier.
                    TermUnit.WEEK -> 7
                    TermUnit.MONTH -> 30
                    TermUnit.YEAR -> 365
                    else -> 1
                }
            )
        }

    /**
     * Only one SKU is requested, but every entry in the returned list is mapped.
     */
    private suspend fun requestGooglePlayPrices(sku: String, type: String): List<SkuDetailsInfo> =
        giapManager.queryPurchases(
            SkuDetailsParams.newBuilder()
                .setSkusList(listOf(sku))
                .setType(type)
                .build()
        ).run {
            when (val responseCode = billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // An OK response with a null or empty list is reported as EmptySku, distinct
                    // from the InternalError used for other codes.
                    if (skuDetailsList != null && skuDetailsList!!.isNotEmpty()) {
                        skuDetailsList!!.map(SkuDetails::toSkuDetailsInfo)
                    } else {
                        throw EmptySku("GIAP error: Empty sku price")
                    }
                }
                else -> {
                    // The error details are prepared here but not written anywhere.
                    val tag = PaymentsRepositoryTag.getTag()
                    val message = "Unexpected error getting sku: $sku with BillingResponse: $responseCode"
                    // Each non-OK response code is thrown with its numeric value in the message.
                    throw InternalError("GIAP error response code : $responseCode")
                }
            }
        }

    private suspend fun requestSkuDetails(sku: String, type: String): SkuDetailsInfo =
        requestGooglePlayPrices(sku, type).firstOrNull()
            ?: throw InternalError("Google IAP error: no sku details found")

    /**
     * The mode picks whether the query targets single-issue or subscription products.
     */
    override suspend fun requestSkuDetailsByMode(sku: String, mode: PurchaseMode) =
        requestSkuDetails(
            sku = sku,
            type = periodNameFor(mode)
        )

    /**
     * Only a null history list throws, and an empty list is returned as is. Each record keeps its
     * first SKU and formats purchaseTime, in epoch milliseconds, as a local date-time.
     */
    override suspend fun requestPurchasesList(sku: String): List<GooglePurchase> =
        giapManager.queryPurchase(sku)
            .purchaseHistoryRecordList?.map { purchaseHistoryRecord ->
            GooglePurchase(
                sku = purchaseHistoryRecord.skus.first(),
                purchaseToken = purchaseHistoryRecord.purchaseToken,
                purchaseTime = formatDate(
                    Date(purchaseHistoryRecord.purchaseTime),
                    "yyyy-MM-dd HH:mm:ss"
                ),
                packageName = configurationRepository.getPackageName()
            )
        } ?: throw InternalError("Google purchase history result list is empty")

    /**
     * The manager's result is returned unchanged.
     */
    override suspend fun acknowledgePurchase(token: String): PurchaseActionResult =
        giapManager.acknowledgeProduct(token)

    /**
     * The first result is turned back into SkuDetails so its period strings can be parsed.
     */
    override suspend fun requestGoogleSubscriptionPrice(sku: String) =
        requestGooglePlayPrices(sku, periodNames.subscription)
            .firstOrNull()?.toSkuDetails()?.toSubscriptionDetails()
            ?: throw InternalError("Google IAP error: no sku details found")

    override suspend fun consumePurchase(token: String): PurchaseActionResult =
        giapManager.consumeProduct(token)

    /**
     * Runs the same query under the single-issue type and keeps only the price, localized price
     * and currency.
     */
    override suspend fun requestSinglePurchaseGooglePlayPrice(sku: String) =
        requestGooglePlayPrices(sku, periodNames.singleIssue)
            .firstOrNull()?.toSkuDetails()?.toPriceInfo()
            ?: throw InternalError("Google IAP error: no sku details found")
}
