/*
 * Checks how the store-backed price and subscription mappers fill in what the buyer sees. Paid
 * items take the store's price for their sku, while free items, those with tier "0", are priced at
 * zero in the given currency without asking the store. The fake store records every sku it is
 * asked about in looked and returns fixed yearly-subscription and yen single-purchase details.
 * price() builds a backend price with a given sku and tier, and subscription() wraps one price in
 * a product with id 7.
 */
package com.calnovo.payments.domain.mapper

import android.app.Application
import billing.GoogleIapRepository
import billing.PriceInfo
import billing.SubscriptionDetails
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.fake

/** Prices (job 9): what the buyer is shown and charged, from the store for paid items, zero for free ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSubscriptionMapperTest {

    private val looked = mutableListOf<Any?>()
    private val store = fake<GoogleIapRepository>(
        "requestGoogleSubscriptionPrice" to { args ->
            looked += args[0]
            SubscriptionDetails("yearly", "Year", 49.99, 9.99, "P1Y", 1, true, "USD", "P7D", "P1Y", 1)
        },
        "requestSinglePurchaseGooglePlayPrice" to { args -> looked += args[0]; PriceInfo("¥500", 500.0, "JPY") },
    )
    private val prices = GooglePriceMapper(store)
    private val mapper = GoogleSubscriptionMapper(prices, store)

    /**
     * A fixed US locale keeps currency text such as "$49.99" and "€0.00" the same on every
     * machine.
     */
    @Before
    fun locale() = Locale.setDefault(Locale.US)

    private fun price(sku: String?, tier: String = "5") = PriceDto().apply {
        id = 3; publicationId = 1; productId = 7; productType = 2; defaultProduct = true; this.sku = sku; this.tier = tier
        displayPrice = 4.0; taxInclusiveDisplayPrice = 4.0; displayPriceAfterCoupon = 4.0; taxInclusiveDisplayPriceAfterCoupon = 4.0
    }
    private fun subscription(price: PriceDto) = SubscriptionDto().apply { productId = 7; product.id = 7; prices.add(price) }

    @Test
    fun paidSubscriptionsTakeTheStorePriceAndChargeTheIntroductoryOne() = runBlocking {
        val yearly = mapper.mapToSubscriptionDdos(mutableListOf(subscription(price("yearly"))), "EUR").single()

        // The shown text and monthly price come from the store's 49.99, while the charged price is
        // the 9.99 introductory one. The store's USD replaces the EUR passed in.
        assertEquals(listOf(true, "$49.99", 9.99, 49.99, "USD"), with(yearly) { listOf(hasDetails, priceText, price.price, price.monthlyPrice, price.currencyCode) })
        // Only the subscription's sku was looked up.
        assertEquals(listOf<Any?>("yearly"), looked)
        // A single issue shows the store's own price text; a formatted yen amount has no decimals.
        assertEquals(listOf("¥500", 500.0, "JPY"), with(prices.mapToPriceDdo(price("issue"))) { listOf(priceText, this.price, currencyCode) })
        assertEquals("¥500", "JPY".formatPrice(500.0))
    }

    @Test
    fun freeItemsShowZeroWithoutAskingTheStore() = runBlocking {
        // The two results are a product with tier "0" and a paid product whose price has no sku.
        val (free, unpriced) = mapper.mapToSubscriptionDdos(mutableListOf(subscription(price("yearly", tier = "0")), subscription(price(null))), "EUR")
        // The free product is zero in EUR, the currency argument, formatted for the US locale.
        assertEquals(listOf(true, "€0.00", 0.0, "EUR"), with(free) { listOf(price.isFree, priceText, price.price, price.currencyCode) })
        // With no sku there is no store price to show, so the price text stays null.
        assertNull(unpriced.priceText)
        // A free item with no currency given has no price text either.
        assertNull(mapper.mapToSubscriptionDdos(mutableListOf(subscription(price("yearly", tier = "0"))), null).single().priceText)

        assertEquals(true, prices.mapToPriceDdo(price("issue", tier = "0")).isFree)
        // Neither the free items nor the sku-less one reached the store.
        assertTrue(looked.isEmpty())
    }
}
