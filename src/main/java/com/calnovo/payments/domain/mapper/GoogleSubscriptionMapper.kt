/*
 * Maps backend subscriptions to display models and then mutates each one in place with Google Play
 * prices, keeping input order. Paid items with a SKU take store subscription details. If the store
 * reports an empty SKU, the mapper falls back to a one-off price lookup. Free items get zero in
 * the caller's currency, and the rest are only logged.
 */
package com.calnovo.payments.domain.mapper

import android.util.Log
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.SubscriptionDto
import app.ddo.SubscriptionDdo
import billing.GoogleIapRepository

class GoogleSubscriptionMapper(
    priceMapper: PriceMapper,
    private val googleIapRepository: GoogleIapRepository
) : SubscriptionMapperImpl(priceMapper) {

    @Suppress("ComplexMethod")
    override suspend fun mapToSubscriptionDdos(
        subscriptions: MutableList<SubscriptionDto>,
        freePriceCurrency: String?
    ): List<SubscriptionDdo> = subscriptions.map {
        // The inherited base mapping runs for all items before any store request, so every later
        // step sees the mapped price and SKU.
        mapToSubscriptionDdo(it)
    }.map {
        if ((it.price.sku != null) && !it.price.isFree) {
            try {
                googleIapRepository.requestGoogleSubscriptionPrice(it.price.sku!!).let { subDetails ->
                    with(it) {
                        // hasDetails is true only when the store returned a non-empty SKU, and
                        // that store SKU replaces the backend one.
                        hasDetails = subDetails.sku.isNotEmpty()
                        sku = subDetails.sku
                        title = subDetails.title
                        description = subDetails.description
                        introductoryPrice = subDetails.introductoryPrice
                        introductoryOfferPeriod = subDetails.introductoryPricePeriod
                        introductoryOfferDuration = subDetails.introductoryOfferDuration
                        freeTrialPeriod = subDetails.freeTrialPeriod
                        price.currencyCode = subDetails.currency
                        price.monthlyPrice = subDetails.price
                        // The text shows the regular price, while price.price prefers the
                        // introductory price. For example, intro 0.99 and regular 4.99 give price
                        // 0.99 but text for 4.99.
                        priceText = subDetails.currency.formatPrice(subDetails.price)
                        price.price = subDetails.introductoryPrice ?: subDetails.price
                    }
                }
            } catch (ex: CalnovoErrorType.EmptySku) {
                // No subscription details for this SKU: fall back to its plain IAP price
                googleIapRepository.requestSinglePurchaseGooglePlayPrice(it.price.sku!!).let { iapPrice ->
                    it.price.currencyCode = iapPrice.currency
                    // In the fallback, every price field is set to the single store price, so
                    // last, base, display and monthly prices all match.
                    it.price.price = iapPrice.price
                    it.price.lastPrice = iapPrice.price
                    it.price.basePrice = iapPrice.price
                    it.price.displayPrice = iapPrice.price
                    it.priceText = iapPrice.currency.formatPrice(iapPrice.price)
                    it.price.priceText = it.priceText
                    it.price.monthlyPrice = iapPrice.price
                }
            } catch (ex: CalnovoErrorType.InternalError) {
                // An InternalError leaves the backend values untouched. Other exception types are
                // not caught and abort the whole mapping.
                Log.e(logTag, "subscription price doesn't contain a valid sku")
            }
        } else if (it.price.isFree) {
            // Free subscriptions show zero in the caller-supplied currency; with a null currency
            // priceText stays null.
            it.price.currencyCode = freePriceCurrency
            it.price.price = 0.00
            it.price.lastPrice = 0.00
            it.price.displayPrice = 0.00
            it.price.displayPrice = 0.00
            it.priceText = freePriceCurrency?.formatPrice(0.00)
            it.price.priceText = it.priceText
            it.price.monthlyPrice = 0.00
        } else {
            // A paid item without a SKU keeps its backend price unchanged.
            Log.e(logTag, "subscription price doesn't contain a valid sku")
        }

        it
    }
}
