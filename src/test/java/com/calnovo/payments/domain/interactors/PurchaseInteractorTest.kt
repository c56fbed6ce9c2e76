/*
 * Checks which order PurchaseInteractor posts for a purchase, where the order's country and
 * currency come from, and how publication country restrictions are read. A real database and user
 * settings store back the interactor. The fake payment service records every posted order in
 * posted and answers with id 1 for a regular order and 2 for a promo order, so the returned id
 * shows which endpoint was used. The fake newsstand service gives a currency only for "US" and
 * restricts every publication except id 1 in DE.
 */
package com.calnovo.payments.domain.interactors

import android.app.Application
import android.content.Context
import app.database.CountryCurrencyDataSource
import app.database.LibraryDatabaseRepository
import app.database.migration2.AppDatabaseHelper
import app.ddo.PriceDdo
import app.network.api.CydenexService
import app.network.api.PaymentService
import com.calnovo.database_app.mapper.CydenexDatabaseConverter
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.CountryRestrictionsDto
import com.calnovo.services.model.response.CydenexInfoDto
import com.calnovo.services.model.response.OrderResponseDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake
import user.settings.UserSettingsStore

/** Buying (job 9): which order a purchase posts, in the reader's currency, and country restrictions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseInteractorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val helper = AppDatabaseHelper(app)
    private val database = LibraryDatabaseRepository(helper, CydenexDatabaseConverter())
    private val user = UserSettingsStore(app.contentResolver, app.getSharedPreferences("user", Context.MODE_PRIVATE), fake())
    private val posted = mutableListOf<OrderRequestDto>()
    private val payments = fake<PaymentService>(
        "postOrder" to { args -> posted += args[0] as OrderRequestDto; OrderResponseDto(1) },
        "postPromoOrder" to { args -> posted += args[0] as OrderRequestDto; OrderResponseDto(2) },
    )
    private val newsstands = fake<CydenexService>(
        "getCydenexInfoByCode" to { args -> CydenexInfoDto(5, 1, 1, null, null, 1, if (args[0] == "US") "USD" else null, null, null) },
        "getCountryRestrictions" to { args -> if (args[0] == 1) emptyList<Any>() else listOf(CountryRestrictionsDto(CountryRestrictionsDto.CountryDto("DE"))) },
    )
    private val currencies = CountryCurrencyDataSource(helper)
    /**
     * The last two values, 3 and 77, reappear in orders as the Google Play distribution platform
     * and the source application id.
     */
    private val interactor = PurchaseInteractor(
        payments, fake(), newsstands, database, user, fake(), currencies,
        CountryCurrencyInteractor(newsstands, user, currencies), fake(), fake(), ConfigurationInteractor(fake()), fake(), 3, 77,
    )

    @After
    fun close() = helper.close()

    @Test
    fun aPurchaseIsARegularOrderAPromoOrderWithACouponOrAFreePlayOrder() = runBlocking {
        // The stored newsstand info supplies the order's id, 42.
        database.saveCydenexInfo(CydenexInfoResponse(42, 1, 1, "Shop", null, 1, "USD", null, null))
        // Maps GB to GBP, so a signed-in buyer's country finds its currency in the local table.
        helper.getCountriesDefaultCurrenciesDao().create(CountriesDefaultCurrenciesTable(1, "GB", "GBP"))
        // Signing in as user 7 with country GB and state LDN makes these saved credentials the
        // order's location.
        user.setUserId(7)
        user.saveCredentials("GB", "LDN")

        // With no coupon and outside Google Play, a regular order goes to postOrder, which answers
        // with id 1.
        assertEquals(1L, interactor.makePurchase(productId = 10, priceId = 20, paymentMethodNonce = "nonce").id)
        val regular = posted.single() as RegularOrderRequestDto
        // Country, state and currency follow the signed-in settings, with GBP taken from the local
        // table. Platform 1 and a null total apply outside Google Play.
        assertEquals(listOf(42, 7L, 77, "GB", "LDN", "GBP", "braintree", 1, "nonce", null), with(regular) {
            listOf(cydenexId, userId, sourceApplicationId, countryCode, stateCode, currencyCode, paymentHandler, distributionPlatform, paymentMethodNonce, total)
        })
        // A single item carries both the price id 20 and the product id 10.
        assertEquals(listOf(20, 10), regular.items.map { it.priceId } + regular.items.map { it.productId })

        // A coupon switches the order to the promo endpoint, id 2, and puts the coupon id on its
        // single item.
        assertEquals(2L, interactor.makePurchase(10, 20, coupon = PriceDdo.CouponDdo().apply { id = 9 }).id)
        assertEquals(9, (posted.last() as PromoOrderRequestDto).items.single().couponId)

        // On Google Play the coupon is not sent: the order goes to the store handler with no total.
        interactor.makePurchase(10, 20, coupon = PriceDdo.CouponDdo().apply { id = 9 }, isGooglePlay = true)
        val play = posted.last() as RegularOrderRequestDto
        // The handler is google_play, the platform is the constructor's 3, and the total is 0.0.
        assertEquals(listOf("google_play", 3, 0.0), listOf(play.paymentHandler, play.distributionPlatform, play.total))
    }

    @Test
    fun signedOutTheCountryComesFromTheNewsstandLocaleAndItsCurrencyFromTheBackend() = runBlocking {
        database.saveCydenexInfo(CydenexInfoResponse(42, 1, 1, "Shop", null, 1, "USD", null, null))
        // No user id is set here, so the saved GB/LDN credentials are not used.
        user.saveCredentials("GB", "LDN")
        user.setLocale("en_US")
        // The country comes from the locale's region, US, and the fake backend answers its
        // currency as USD.
        interactor.makePurchase(10, 20)
        assertEquals(listOf("US", "USD"), with(posted.single()) { listOf(countryCode, currencyCode) })
    }

    @Test
    fun aPublicationIsRestrictedOnlyWhereItsListNamesThePaymentCountry() = runBlocking {
        // Publication 1 has an empty restriction list, so no country is restricted.
        assertFalse(interactor.isPublicationForPaymentCountryRestricted(1, "DE"))
        assertTrue(interactor.isPublicationForPaymentCountryRestricted(2, "DE"))
        // Publication 2 lists only DE, so FR is allowed.
        assertFalse(interactor.isPublicationForPaymentCountryRestricted(2, "FR"))
    }
}
