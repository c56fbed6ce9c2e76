package com.calnovo.app.purchases.main.domain

import com.calnovo.payments.domain.interactors.CountryCurrencyInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.request.PurchaseMode
import app.database.repository.NewsstandsDatabaseRepository
import javax.inject.Inject
import app.environment.toCydenexInfo
import app.environment.toPriceView
import app.network.api.CydenexService
import app.cydenex.model.Cydenex
import app.issue.model.Price
import app.session.prefs.UserPreferences

/**
 * Interactor responsible for retrieving and returning the price of a specific product.
 */
class ProductPriceInteractor @Inject constructor(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val newsstandsService: CydenexService,
    private val userManagerRepository: UserPreferences,
    private val priceMapper: PriceMapper
) {

    /**
     * Pairs the cydenex with the user currency derived from the cydenex's currency code, so
     * both travel together to the next lookup.
     */
    private suspend fun getCurrencyCode(
        cydenexInfo: Cydenex
    ): CydenexAndCurrency = cydenexInfo.currencyCode.let { currencyCode ->
        CydenexAndCurrency(
            cydenexInfo,
            countryCurrencyInteractor.getCurrencyForUser(currencyCode)
        )
    }

    /**
     * Keeps the same cydenex and replaces only the currency with the one associated with the
     * given sign.
     */
    private suspend fun getAssociatedCountryCurrencyCode(
        sign: String,
        cydenexAndCurrency: CydenexAndCurrency
    ): CydenexAndCurrency = cydenexAndCurrency.currencyCode.let { currencyCode ->
        CydenexAndCurrency(
            cydenexAndCurrency.cydenexInfo,
            countryCurrencyInteractor.getAssociatedCountryCurrency(
                sign,
                currencyCode
            )
        )
    }

    /**
     * Retrieves the price of a specific product by its [productId].
     * [subscriptionCode] and [promoCode] are optional.
     */
    suspend fun getProductPrice(
        productId: Long,
        purchaseMode: String,
        subscriptionCode: String = "",
        promoCode: String = ""
    ): Price {
        val cydenex = newsstandsDatabaseRepository.getCydenexInfo()

        // The cydenex's own currency code is the starting point; the user currency is derived
        // from it before any country adjustment.
        val newsstandsAndCurrency = getCurrencyCode(cydenex.toCydenexInfo())

        val sign = countryCurrencyInteractor.resolveCurrencyCode()
        // Needs the user currency resolved just above, because the associated currency is looked
        // up from that code together with the country sign.
        val newsstandsAndCurrencyCode =
            getAssociatedCountryCurrencyCode(sign, newsstandsAndCurrency)

        // The cydenex id and currency sent here come from the adjusted pair, not the raw
        // cydenex.
        val products = newsstandsService.getProductDetails(
            newsstandsAndCurrencyCode.cydenexInfo.id,
            productId,
            purchaseMode,
            subscriptionCode,
            newsstandsAndCurrencyCode.currencyCode,
            promoCode
        )

        // Only the first price is used, and an empty priceDtos list throws
        // IndexOutOfBoundsException instead of returning a default price.
        val priceDto = products.priceDtos[0]
        return priceMapper.mapToPriceDdo(priceDto).toPriceView()
    }

    suspend fun getFreeTrialProductPrice(productId: Long, purchaseMode: PurchaseMode): Price {
        val currencyCode = countryCurrencyInteractor.resolveCurrencyCode(
            userManagerRepository.getSubscriptionStatus()
        )

        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        val newsstandsAndCurrency = getCurrencyCode(cydenexInfo.toCydenexInfo())
        val newsstandsAndCurrencyCode =
            getAssociatedCountryCurrencyCode(currencyCode, newsstandsAndCurrency)

        val products = newsstandsService.getProductDetails(
            newsstandsAndCurrencyCode.cydenexInfo.id,
            productId,
            currencyCode,
            userManagerRepository.getRefreshToken(),
            newsstandsAndCurrencyCode.currencyCode,
            ""
        )

        // The first price is mapped as a single issue or a subscription price
        return when (purchaseMode) {
            // Every PurchaseMode is mapped here with no else branch, so a new mode must be given
            // its own branch to compile.
            PurchaseMode.SINGLE_ISSUE -> priceMapper.mapToPriceDdo(products.priceDtos[0]).toPriceView()
            PurchaseMode.SUBSCRIPTION -> priceMapper.mapToSubscriptionPriceDdo(products.priceDtos[0])
                .toPriceView()
        }
    }

    /**
     * Carries a cydenex and the currency code chosen for it between the lookup steps.
     */
    data class CydenexAndCurrency(
        val cydenexInfo: Cydenex,
        val currencyCode: String
    )
}
