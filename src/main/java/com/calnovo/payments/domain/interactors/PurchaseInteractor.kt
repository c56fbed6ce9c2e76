/*
 * Places purchase orders for publication products and records purchase analytics, with Google Play
 * in-app buys confirmed with the store once the server accepts them. Order builders fill an
 * OrderRequestDto with the user id, resolved country, currency, application id and a payment
 * handler. They wrap it in a regular, promo or Google IAP request and post it through postOrder,
 * postPromoOrder or postGoogleIapOrder. Each of those first stamps the stored cydenex id onto the
 * request. Issue and publication lookups, entitlement polling and restriction checks go to the
 * newsstands service, and currency always comes from getDefaultCurrencyForCountry.
 */
package com.calnovo.payments.domain.interactors

import app.network.api.CydenexService
import app.network.api.PaymentService
import app.session.prefs.UserPreferences
import configuration.ConfigurationRepository
import configuration.CountriesRepository
import com.calnovo.services.model.exception.CalnovoVerificationException
import com.calnovo.services.model.request.GoogleIapOrderRequestDto
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.OrderRequestDto
import com.calnovo.services.model.request.PromoOrderRequestDto
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.request.RegularOrderRequestDto
import com.calnovo.services.model.response.MagazineProfileDto
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import app.database.repository.AuthenticationDatabaseRepository
import app.database.repository.NewsstandsDatabaseRepository
import app.database.repository.ProjectConfigurationRepository
import analytics.CalnovoAnalyticsRepository
import app.ddo.IssueDetailDdo
import app.ddo.PriceDdo
import app.ddo.ProductDdo
import product.ProductKind
import app.ddo.ProductPurchaseDdo
import billing.GoogleIapRepository

/**
 * Only the dependencies marked private val are held here; commerceService, the authentication
 * repository, the payment-methods interactor and projectId go to BasePaymentInteractor, and
 * commerceService is reached through that base class.
 */
class PurchaseInteractor @Inject constructor(
    commerceService: PaymentService,
    authenticationDatabaseRepository: AuthenticationDatabaseRepository,
    private val newsstandsService: CydenexService,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    private val projectConfigurationRepository: ProjectConfigurationRepository,
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val regionsRepository: CountriesRepository,
    paymentMethodsInteractor: ConfigurationInteractor,
    private val giapRepository: GoogleIapRepository,
    @Named("projectId") projectId: Int,
    @param:Named("applicationId") private val applicationId: Int
) :
        BasePaymentInteractor(
                commerceService = commerceService,
                authenticationDatabaseRepository = authenticationDatabaseRepository,
                configurationRepository = configurationRepository,
                paymentMethodsInteractor = paymentMethodsInteractor,
                regionsRepository = regionsRepository,
                projectId = projectId
        ) {

    private val distributionPlatform by lazy { configurationRepository.getDistributionPlatform() }

    /**
     * Shared by both Google IAP submit paths; the currency code is set only when the price carries
     * one, so a null price or a price without a currency leaves currencyCode at the DTO's default.
     */
    private fun buildOrderRequest(price: PriceDdo?, date: Date): OrderRequestDto {
        return OrderRequestDto().apply {
            this.userId = userManagerRepository.getUserId()
            this.countryCode = countryCurrencyInteractor.resolveCurrencyCode()
            this.stateCode = userManagerRepository.getRefreshToken()
            this.sourceApplicationId = applicationId
            this.type = 2
            this.sourceType = 1
            this.transactedDate = date
            this.distributionPlatform = 3
            this.paymentHandler = "google_play"
            price?.currencyCode?.let {
                this.currencyCode = it
            }
        }
    }

    private suspend fun executeGetIssueAndPublication(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        deviceData: String
    ): MagazineProfileDto {
        // Both lookups below use the same stored cydenex id, refresh token and display currency,
        // so issue and publication prices come back in one currency.
        val newsstands = newsstandsDatabaseRepository.getCydenexInfo()
        val stateCode = userManagerRepository.getRefreshToken()
        val currencyCode = this.getDefaultCurrencyForCountry(countryCode)

        val issue = newsstandsService.getIssueDetails(
                cydenexId = newsstands.id,
                issueId = issueId,
                distributionPlatform = configurationRepository.getDistributionPlatform(),
                countryCode = countryCode,
                stateCode = stateCode,
                displayCurrencyCode = currencyCode,
                campaignCode = deviceData
        )

        // Runs only after the issue call has returned; an exception from either call propagates
        // and no partial profile is built.
        val magazine = newsstandsService.getPublicationDetails(
                cydenexId = newsstands.id,
                publicationId = publicationId,
                distributionPlatform = configurationRepository.getDistributionPlatform(),
                countryCode = countryCode,
                stateCode = stateCode,
                displayCurrencyCode = currencyCode,
                campaignCode = deviceData
        )

        return MagazineProfileDto(
                issueDetail = issue,
                publicationDetail = magazine
        )
    }

    fun trackApplyCouponClick(
        campaignId: String?,
        numberOfIssues: Int?,
        productPurchaseDdo: ProductPurchaseDdo?
    ) {
        // Nothing is tracked unless the purchase has a subscription view, so coupon clicks on
        // non-subscription purchases are dropped.
        if (productPurchaseDdo == null || productPurchaseDdo.subscriptionPurchaseView == null) return
        val properties = mutableMapOf<String, String?>().apply {
            this["IssueId"] = productPurchaseDdo.issueId.toString()
            this["PublicationId"] = productPurchaseDdo.publicationId.toString()
            // Optional keys are left out of the map entirely rather than stored as null.
            campaignId?.let { this["CampaignId"] = it }
            numberOfIssues?.let { this["NumberOfIssues"] = it.toString() }
        }

        calnovoAnalyticsRepository.trackEvent("ClickApplyCoupon", properties)
    }

    // Polls the entitlement up to four times, waiting ten seconds between attempts.
    suspend fun verifyEntitlement(productId: Int, priceId: Int): Boolean {
        val userId = userManagerRepository.getUserId()
        val maxAttempts = 4
        repeat(times = maxAttempts) {
            val isProductBroughtRs = newsstandsService.getEntitlementVerification(
                    userId = userId,
                    productType = priceId,
                    productId = productId
            )
            if (isProductBroughtRs?.isAllow == true) {
                return true
            } else if (it == maxAttempts - 1) {
                return@repeat
            }
            delay(10_000)
        }
        throw CalnovoVerificationException()
    }

    /**
     * Looks up the project's default currency for the country and hands it with the country to
     * countryCurrencyInteractor, whose answer is returned.
     */
    suspend fun getDefaultCurrencyForCountry(countryCode: String): String {
        val defaultCurrencyCode =
                projectConfigurationRepository.getDefaultCurrencyCode(countryCode = countryCode)
        return countryCurrencyInteractor.getAssociatedCountryCurrency(
                countryCode = countryCode,
                defaultCurrencyCode = defaultCurrencyCode
        )
    }

    /**
     * A missing deviceData is passed on as an empty string, because the lookup's campaign code
     * parameter is non-null.
     */
    suspend fun getMagazineProfile(
        issueId: Int,
        publicationId: Int,
        countryCode: String,
        deviceData: String? = null
    ): MagazineProfileDto = executeGetIssueAndPublication(
            issueId = issueId,
            publicationId = publicationId,
            countryCode = countryCode,
            deviceData = deviceData.orEmpty()
    )

    fun isConfigEnabled(): Boolean = configurationRepository.isEnabled()

    /**
     * Returns true only when the service returns at least one restriction whose country code
     * equals countryCode exactly. For example, restrictions for "DE" and "FR" with countryCode
     * "FR" give true, while a null or empty list gives false.
     */
    suspend fun isPublicationForPaymentCountryRestricted(
        publicationId: Int,
        countryCode: String
    ): Boolean {
        val cydenexRestrictions = newsstandsService.getCountryRestrictions(
                publicationId = publicationId,
                countryCode = countryCode
        )
        return !cydenexRestrictions.isNullOrEmpty() && cydenexRestrictions
            .map { it.country.code }
            .contains(countryCode)
    }

    /**
     * Builds one base request with Braintree defaults, then picks the wrapper by payment path. A
     * coupon is honoured only when isGooglePlay is false; with isGooglePlay true it is ignored.
     */
    suspend fun makePurchase(
        productId: Int,
        priceId: Int,
        coupon: PriceDdo.CouponDdo? = null,
        paymentMethodNonce: String? = null,
        deviceData: String? = null,
        isGooglePlay: Boolean = false
    ): OrderResponseDto {
        // The same resolved code goes into the request's countryCode and is the key for the
        // currency lookup.
        val countryCode = countryCurrencyInteractor.resolveCurrencyCode()
        val currencyCode = getDefaultCurrencyForCountry(countryCode)
        val orderRequest = OrderRequestDto().apply {
            this.distributionPlatform = 1
            this.paymentHandler = "braintree"
            this.sourceApplicationId = this@PurchaseInteractor.applicationId
            this.type = 2
            this.sourceType = 1
            this.userId = userManagerRepository.getUserId()
            this.countryCode = countryCode
            this.stateCode = userManagerRepository.getRefreshToken()
            this.transactedDate = Date()
            this.currencyCode = currencyCode
            // The nonce and device data are copied only when supplied, so nulls leave the DTO's
            // own defaults untouched.
            paymentMethodNonce?.let { this.paymentMethodNonce = it }
            deviceData?.let { this.deviceData = it }
        }
        return when {
            !isGooglePlay && (coupon != null) -> {
                val promoOrderRequest = PromoOrderRequestDto(orderRequest).apply {
                    // A promo order carries DiscountItems, which add the coupon id to the price
                    // and product ids.
                    val discountItem = OrderRequestDto.DiscountItems().apply {
                        this.priceId = priceId
                        this.productId = productId
                        this.couponId = coupon.id
                    }
                    this.items = arrayListOf(discountItem)
                }
                postPromoOrder(promoOrderRequest)
            }
            !isGooglePlay && (coupon == null) -> {
                val regularOrderRequest = RegularOrderRequestDto(orderRequest).apply {
                    val item = OrderRequestDto.Items().apply {
                        this.priceId = priceId
                        this.productId = productId
                    }
                    this.items = arrayListOf(item)
                }
                postOrder(regularOrderRequest)
            }
            else -> {
                // The platform and handler on the shared base request are switched to the Google
                // Play values before the wrapper is built from it.
                orderRequest.distributionPlatform = 3
                orderRequest.paymentHandler = "google_play"
                val regularOrderRequest = RegularOrderRequestDto(orderRequest).apply {
                    val item = OrderRequestDto.Items().apply {
                        this.priceId = priceId
                        this.productId = productId
                    }
                    this.items = arrayListOf(item)
                }.also {
                    // The total is set after the items are in place, so a Google Play order is
                    // always posted with a total of 0.00.
                    it.total = 0.00
                }
                postOrder(regularOrderRequest)
            }
        }
    }

    suspend fun postGoogleIapOrder(dto: GoogleIapOrderRequestDto): OrderResponseDto {
        // The cydenex id and project id always come from the stored cydenex info and overwrite
        // whatever the caller put in the DTO.
        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        dto.cydenexId = cydenexInfo.id
        dto.sourceProjectId = cydenexInfo.projectId

        // The server response decides what happens next; if it returns without an exception, the
        // purchase is then finished with the store.
        val response = commerceService.postGoogleIapOrder(dto)
        // Only the first returned item decides between consume and acknowledge. Later items are
        // not looked at.
        val isConsumable = response.items?.firstOrNull()?.isConsumable
        // Without a purchase token there is nothing to confirm with the store, so the response is
        // returned as is.
        val purchaseToken = dto.googlePurchase?.purchaseToken ?: return response

        // If isConsumable is null, for example when the response has no items, the purchase is
        // neither consumed nor acknowledged.
        if (isConsumable != null) {
            if (isConsumable) {
                giapRepository.consumePurchase(purchaseToken)
            } else {
                giapRepository.acknowledgePurchase(purchaseToken)
            }
        }
        return response
    }

    suspend fun postOrder(dto: RegularOrderRequestDto): OrderResponseDto {
        // The cydenex id from storage always overwrites the caller's value before posting.
        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        dto.cydenexId = cydenexInfo.id
        return commerceService.postOrder(dto)
    }

    suspend fun postPromoOrder(dto: PromoOrderRequestDto): OrderResponseDto {
        // The cydenex id from storage always overwrites the caller's value before posting.
        val cydenexInfo = newsstandsDatabaseRepository.getCydenexInfo()
        dto.cydenexId = cydenexInfo.id
        return commerceService.postPromoOrder(dto)
    }

    /**
     * Despite the name, this only stores the two grid span values, portrait and landscape, in the
     * user preferences.
     */
    fun refreshUserState(gridSpan: Int, gridSpanLandscape: Int) {
        userManagerRepository.setGridSpan(gridSpan, gridSpanLandscape)
    }

    /**
     * Used when the caller already knows the exact product and price. The order's total is
     * price.price and it has a single item pairing price.id with productId.
     */
    suspend fun submitGoogleIapOrder(
        date: Date,
        purchase: GooglePurchase,
        productId: Int,
        price: PriceDdo
    ): OrderResponseDto {
        val orderRequest = buildOrderRequest(price, date)

        val orderGoogleIapRequestDto = GoogleIapOrderRequestDto(orderRequest, price.price).apply {
            this.items = listOf(OrderRequestDto.Items().apply {
                this.priceId = price.id
                this.productId = productId
            })
            this.googlePurchase = purchase
        }

        return postGoogleIapOrder(orderGoogleIapRequestDto)
    }

    /**
     * Works out the product and price from the issue detail according to the purchase mode, then
     * posts the same kind of IAP order as submitGoogleIapOrder.
     */
    suspend fun submitGoogleIapOrderForMode(
        date: Date,
        purchase: GooglePurchase,
        mode: PurchaseMode,
        issueDetail: IssueDetailDdo
    ): OrderResponseDto {
        var matchedProduct: ProductDdo? = null
        var matchedPrice: PriceDdo? = null

        when (mode) {
            PurchaseMode.SINGLE_ISSUE -> {
                matchedProduct = issueDetail.productView
                matchedPrice = issueDetail.price
                // If the issue has a price object, a null amount on it is replaced with 0.0. The
                // change is made on the object returned by issueDetail.price, not on a copy made
                // here.
                matchedPrice?.price = issueDetail.price?.price ?: 0.0
            }
            else -> {
                // Subscriptions are matched by comparing each price's sku with the Play purchase's
                // productId. The first match wins. With no match, product and price stay null, so
                // the order goes out with a null total and an item with no ids set.
                val subscription = issueDetail.subscriptions.firstOrNull {
                    it.price.sku == purchase.productId
                }
                matchedProduct = subscription?.product
                matchedPrice = subscription?.price
            }
        }

        val orderRequest = buildOrderRequest(matchedPrice, date)

        val orderGoogleIapRequestDto = GoogleIapOrderRequestDto(
                orderRequest,
                matchedPrice?.price
        ).apply {
            this.items = listOf(OrderRequestDto.Items().apply {
                // An id is set only for a match that was found; otherwise the item keeps its
                // defaults.
                matchedPrice?.let { this.priceId = it.id }
                matchedProduct?.let { this.productId = it.id }
            })
            this.googlePurchase = purchase
        }

        return postGoogleIapOrder(orderGoogleIapRequestDto)
    }

    fun trackConfirmPurchase(
        freeTrialFlag: Boolean?,
        productPurchaseDdo: ProductPurchaseDdo?,
        campaignId: String?
    ) {
        // A null purchase tracks nothing, not even the generic ClickConfirmPurchase event.
        if (productPurchaseDdo == null) return
        val properties = mutableMapOf<String, String?>().apply {
            productPurchaseDdo.publicationId?.let { this["PublicationId"] = it.toString() }
            productPurchaseDdo.issueId?.let { this["IssueId"] = it.toString() }

            // The kind-specific event is sent from inside the map builder, so it sees only the ids
            // and the keys its branch added. The later bundle, subscription and free-trial keys
            // reach only the final ClickConfirmPurchase event. Kinds other than these three send
            // only that final event.
            when (productPurchaseDdo.productType) {
                ProductKind.Issue -> {
                    calnovoAnalyticsRepository.trackEvent("ClickConfirmPurchaseIssue", this)
                }

                ProductKind.Subscription -> {
                    this["PublicationName"] = productPurchaseDdo.publicationName

                    // The coupon's campaign id is written first, so a non-blank campaignId
                    // argument replaces it, while a blank argument keeps the coupon's value.
                    productPurchaseDdo.price?.coupon?.campaignId?.let {
                        this["CampaignId"] = it.toString()
                    }
                    campaignId?.let {
                        if (it.isNotBlank()) {
                            this["CampaignId"] = it
                        }
                    }

                    calnovoAnalyticsRepository.trackEvent("ClickConfirmPurchaseSubs", this)
                }

                ProductKind.AccessBundle -> {
                    freeTrialFlag?.let {
                        this["FreeTrialFlag"] = it.toString()
                    }
                    calnovoAnalyticsRepository.trackEvent("ClickConfirmPurchaseAccessBundle", this)
                }

                else -> Unit
            }

            // Bundle id and name come from the price's coupon. A missing coupon stores null values
            // under the keys instead of leaving them out.
            if (productPurchaseDdo.productType is ProductKind.AccessBundle) {
                val coupon = productPurchaseDdo.price?.coupon
                this["BundleId"] = coupon?.id?.toString()
                this["BundleName"] = coupon?.name
            }

            if (productPurchaseDdo.productType is ProductKind.Subscription) {
                val subscription = productPurchaseDdo.subscriptionPurchaseView?.subscription
                this["SubscriptionName"] = subscription?.product?.name
                this["RenewalFrequency"] = productPurchaseDdo.subscriptionPurchaseView?.frequency
                this["NumberOfIssues"] = subscription?.product?.credits.toString()
            }
            // Always present in the final event, as "true" only when freeTrialFlag is exactly
            // true.
            this["FreeTrialFlag"] = (freeTrialFlag == true).toString()
        }

        calnovoAnalyticsRepository.trackEvent("ClickConfirmPurchase", properties)
    }

}
