/*
 * Runs the purchase confirmation screen for an issue, subscription or bundle. It loads the
 * signed-in user's payment profile, then looks up the country's default currency, and then either
 * re-prices the product for that country or shows its stored price. After that it fetches a
 * Braintree token and device data. State is kept across these async steps in productPurchase,
 * countryCode, paymentValidationView, appliedCampaignCode, isInPayPalMode and deviceData. Purchase
 * clicks either order at once or hand a 3-D Secure request to the view. After an order, issues and
 * subscriptions check their entitlement before the thank-you page, while bundles go straight to
 * their own thank-you page.
 */
package com.calnovo.app.purchases.confirmation.presentation

import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.support.navigator.LegalNavigator
import com.calnovo.app.purchases.main.domain.ProductPriceInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.isNetworkError
import com.calnovo.core.presentation.extension.isNotNullOrEmpty
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.payments.domain.interactors.AddPaymentMethodInteractor
import com.calnovo.payments.domain.interactors.PurchaseInteractor
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.response.OrderResponseDto
import com.calnovo.services.model.response.PriceDto
import com.calnovo.services.model.response.SubscriptionDto
import app.environment.toCouponDdo
import app.environment.toDdo
import app.environment.toPriceView
import app.environment.toUserPaymentProfileView
import product.ProductKind
import app.ddo.UserPaymentProfile
import com.calnovo.core.presentation.price.PriceFormatter
import javax.inject.Inject
import purchase.mapping.PurchaseInfoMapper
import app.navigation.PurchaseNavigator
import app.payment.profile.UserPaymentProfileView
import app.issue.model.Price
import app.purchase.BundleOrderResult
import app.purchase.ProductPurchase
import com.braintreepayments.api.models.ThreeDSecurePostalAddress
import com.braintreepayments.api.models.ThreeDSecureRequest
import timber.log.Timber
import app.session.prefs.UserPreferences
import com.braintreepayments.api.BraintreeFragment
import com.calnovo.app.purchases.confirmation.presentation.getDeviceData as collectDeviceData
import validation.PaymentValidationView

/**
 * Presenter for PurchaseConfirmationContract. Every network or mapping step goes through
 * TaskPresenter.runTask with the injected dispatchers, and results come back in the onSuccess and
 * onError callbacks.
 */
internal class PurchaseConfirmationPresenter @Inject constructor(
  internal val view: PurchaseConfirmationView,
  private val purchaseInteractor: PurchaseInteractor,
  private val paymentInfoInteractor: AddPaymentMethodInteractor,
  private val userManagerRepository: UserPreferences,
  private val productPriceInteractor: ProductPriceInteractor,
  private val purchasesNavigator: PurchaseNavigator,
  private val webViewNavigator: LegalNavigator,
  private val authenticationNavigator: AuthenticationNavigator,
  private val productPurchaseViewMapper: PurchaseInfoMapper,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers,
  private val priceMapper: PriceMapper

) : TaskPresenter(), PurchaseConfirmationContract {
  /**
   * Set only inside the currency callback of fetchPaymentProfile. If it is read before that, for
   * example by checkPriceWithCouponCode, Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var countryCode: String
  /**
   * Copied from the view once the profile and currency have loaded. The bundle and pricing paths
   * replace or change it, and purchase, tracking and navigation all read it.
   */
  var productPurchase: ProductPurchase? = null

  // PayPal references
  private var isInPayPalMode: Boolean = false
  /**
   * Filled by getDeviceData once the Braintree token arrives, and passed to makePurchase. If
   * collection fails it keeps its earlier value, which starts as null.
   */
  private var deviceData: String? = null
  /**
   * Holds the nonce, BIN, billing fields and charge amount that handle3DSecureOnPurchase reads.
   * The amount is rewritten whenever a price or a redeemed coupon is shown.
   */
  private val paymentValidationView = PaymentValidationView()
  /**
   * Non-null only after a coupon matches. It goes into purchase tracking and the thank-you
   * navigation, and couponNotApplied resets it.
   */
  private var appliedCampaignCode: String? = null

  /**
   * When the config is off, every purchase skips 3-D Secure. When it is on, PayPal profiles and
   * free-trial bundles still skip it, and all other cases build a verification request for the
   * view.
   */
  override fun onClickPurchaseButton() {
    if (purchaseInteractor.isConfigEnabled()) {
      if (isInPayPalMode || productPurchase?.bundlePurchaseView?.isFreeTrial == true) {
        doPurchase()
      } else {
        handle3DSecureOnPurchase()
      }
    } else {
      doPurchase()
    }
  }

  override fun clickEditPaymentProfile() {
    purchasesNavigator.navigateToPaymentSummary(view.paymentUpdateSourceScreen)
  }

  /**
   * Re-prices the subscription for the stored country with the typed code, and refreshCoupon sends
   * the result through checkCouponRedeemed.
   */
  override fun checkPriceWithCouponCode(couponCode: String) {
    updateSubscriptionPrice(countryCode, couponCode, refreshCoupon = true)
  }

  /**
   * Applies the coupon only if the returned price carries a coupon whose short code matches the
   * one entered. A null code or no match falls through to couponNotApplied.
   */
  internal fun checkCouponRedeemed(priceDto: PriceDto, price: Price, couponCode: String?, issueId: Int) {
    if (couponCode != null) {
      if (isCouponApplied(couponCode, priceDto)) {
        updatePriceAndTaxes(price)
        displayCouponRedeemedInfo(price, couponCode)
        // The campaign code saved here, not the short code the user typed, is what tracking and
        // the thank-you page later receive.
        appliedCampaignCode = priceDto.couponDto?.campaignCode
        purchaseInteractor.trackApplyCouponClick(appliedCampaignCode, issueId, productPurchase?.let { it.toDdo() })
      } else {
        couponNotApplied()
      }
    } else {
      couponNotApplied()
    }
  }

  /**
   * Clearing the campaign code keeps an earlier coupon from being reported with a later purchase.
   */
  internal fun couponNotApplied() {
    view.hideLoading()
    view.onCouponNotApplied()
    appliedCampaignCode = null
  }

  override fun openCancelAnytime() {
    webViewNavigator.navigateToCancelAnytime()
  }

  override fun openTermsOfService() {
    webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
  }

  /**
   * Loads the payment profile, or asks the user to sign in first.
   */
  override fun getPaymentProfile(updatePrice: Boolean) {
    if (userManagerRepository.isUserLogged()) {
      fetchPaymentProfile(updatePrice)
    } else {
      authenticationNavigator.navigateToWelcomeForResult(view.signInTitle, view.sourceScreen)
    }
  }

  override fun getUpdatedPrice() {
    fetchPaymentProfile(true)
  }

  /**
   * Runs the profile load in this order: profile fetch, then the profile, billing and 3DS data are
   * shown, then the currency lookup. Only when that lookup succeeds does the callback store the
   * product and country, price the product, and start the token and device-data chain. The loading
   * indicator is hidden at the end of that chain or on an error.
   */
  private fun fetchPaymentProfile(updatePrice: Boolean) {
    view.showLoading()
    val paymentProfileDto: suspend () -> UserPaymentProfile = {

      val id = userManagerRepository.getUserId()
      purchaseInteractor.getUserPaymentProfile(id)
    }

    runTask(paymentProfileDto,
        onSuccess = {
          val profile: UserPaymentProfileView = it.toUserPaymentProfileView()
          addPaymentInfoToModel(profile) { countryCode, provinceCode, currencyCode ->
            // The view's product is copied first, because the later steps read productPurchase.
            productPurchase = view.productPurchase
            this.countryCode = countryCode
            // A true updatePrice re-fetches prices for the country. A false one shows the price
            // already held in productPurchase.
            if (updatePrice) {
              this.updatePrice(countryCode, provinceCode)
            } else {
              showProductInfo(countryCode)
            }
            getUserPaymentToken(currencyCode)
          }
          showPaymentProfile(profile)
          showBillingInfo(profile)
          fillPaymentValidationData(profile)
        },
        onError = {
          view.hideLoading()
          if (it.isNetworkError()) {
            view.onPaymentProfileNetworkError()
          } else {
            view.onPaymentProfileUnexpectedError()
          }
        }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * Fills the fields only for a valid profile, and uses empty strings for missing names and
   * address parts so the 3DS builder gets no nulls.
   */
  private fun fillPaymentValidationData(profile: UserPaymentProfileView) {
    if (profile.isValid()) {
      paymentValidationView.nonce = profile.paymentMethodNonce
      paymentValidationView.bin = profile.paymentBin
      paymentValidationView.userName = profile.firstName ?: ""
      paymentValidationView.userLastName = profile.lastName ?: ""
      paymentValidationView.userAddress = profile.address ?: ""
      paymentValidationView.userCity = profile.city ?: ""
      paymentValidationView.userCountryCode = profile.countryCode ?: ""
      paymentValidationView.userPostalCode = profile.postalCode ?: ""
      paymentValidationView.userEmail = profile.email ?: ""
    }
  }

  /**
   * For an invalid profile the callback never runs, so countryCode, productPurchase and the token
   * fetch are all left as they were.
   */
  private fun addPaymentInfoToModel(profile: UserPaymentProfileView, onPaymentInfo: (String, String, String) -> Unit) {
    if (profile.isValid()) {
      setCountryDefaultCurrency(profile.countryCode) { currencyCode ->
        onPaymentInfo(profile.countryCode ?: "", profile.stateName ?: "", currencyCode)
      }
    }
  }

  /**
   * A valid profile is shown as PayPal or as a card, based on a case-insensitive provider check.
   * Without a valid profile the user is sent to add a payment method, with a result expected back.
   */
  private fun showPaymentProfile(profile: UserPaymentProfileView?) {
    if (profile != null && profile.isValid()) {
      isInPayPalMode = profile.provider.equals("PayPal", ignoreCase = true)
      if (isInPayPalMode) {
        // The name is shown only when both parts exist. For example, with firstName "Ann" and no
        // lastName, fullName is null.
        val fullName = if (profile.firstName != null && profile.lastName != null) profile.firstName + " " + profile.lastName else null
        view.showPaypalPaymentProfile(profile.emailPaypal, fullName)
      } else {
        view.showCreditCardPaymentProfile(profile)
      }
    } else {
      purchasesNavigator.navigateToPaymentInformationForResult("ActionAddPaymentMethod",
          view.sourceScreen)
    }
  }

  private fun showBillingInfo(profile: UserPaymentProfileView?) {
    if (profile != null && profile.isValid()) {
      val address = profile.address ?: ""
      val city = profile.city ?: ""
      val stateName = profile.stateName ?: ""
      val countryName = profile.countryName ?: ""
      view.showBillingInfo(address, city, stateName, countryName)
      // The state row is hidden when the profile has no state name, and the address, city and
      // country show empty text when they are missing.
      view.hideState(profile.stateName.isNullOrEmpty())
    }
  }

  /**
   * Shows the stored price without any network price lookup. A null product or an unknown kind
   * does nothing.
   */
  internal fun showProductInfo(countryCode: String) {
    when (productPurchase?.type) {
      is ProductKind.Bundle -> prepareBundleInfoAndShow(countryCode)
      is ProductKind.Subscription -> prepareSubscriptionInfoAndShow(countryCode)
      is ProductKind.Issue -> prepareSingleIssueInfoAndShow(countryCode)
      else -> Unit
    }
  }

  /**
   * Bundles are skipped. Issues and subscriptions use their publication id, or 0 when it is
   * missing. A failed check also shows the restriction disclaimer, so the user sees it whenever
   * restriction can't be ruled out.
   */
  private fun checkIssueAvailabilityOnCountry(countryCode: String) {
    productPurchase?.let {
      if (it.type != ProductKind.Bundle) {
        var publicationId = 0
        when (it.type) {
          is ProductKind.Issue -> publicationId = it.publicationId ?: 0
          is ProductKind.Subscription -> publicationId = it.publicationId ?: 0
          else -> Unit
        }
        runTask({
          purchaseInteractor.isPublicationForPaymentCountryRestricted(publicationId, countryCode)
        }, onSuccess = {
          if (it) {
            view.showDisclaimerPublicationRestricted()
          }
        },
            onError = {
              Timber.w(it.message, it)
              view.showDisclaimerPublicationRestricted()
            }, coroutineDispatchers = calnovoCoroutineDispatchers)
      }
    }
  }

  private fun prepareSingleIssueInfoAndShow(countryCode: String) {
    // Refreshes the user's state for this publication and issue, using 0 for a missing id, before
    // the price is shown.
    purchaseInteractor.refreshUserState(productPurchase?.publicationId ?: 0, productPurchase?.issueId ?: 0)
    productPurchase?.let {
      checkIssueAvailabilityOnCountry(countryCode)
      it.price?.let { showPriceAndTaxes(it) }
      view.showToolbarIssue()
    }
  }

  private fun prepareSubscriptionInfoAndShow(countryCode: String) {
    purchaseInteractor.refreshUserState(productPurchase?.publicationId ?: 0, productPurchase?.issueId ?: 0)
    productPurchase?.let {
      checkIssueAvailabilityOnCountry(countryCode)
      // displayPriceAvailable is true only when the coupon changes the display price, and then the
      // amount used for 3DS is the after-coupon price.
      it.subscriptionPurchaseView?.subscription?.price?.let {
        showPriceAndTaxes(it, displayPriceAvailable = it.displayPrice != it.displayPriceAfterCoupon)
      }
      view.showToolbarSubscription()
      view.showAddCouponCode()
    }
  }

  /**
   * Rebuilds productPurchase from its price with the mapper and keeps the free-trial flag. The
   * free-trial display then reads the flag from the view's product, not from the rebuilt one.
   * Nothing happens when there is no price.
   */
  private fun prepareBundleInfoAndShow(countryCode: String) {
    productPurchase?.price?.let {
      productPurchase = productPurchaseViewMapper.mapFromBundlePurchaseInfo(it,
          productPurchase?.bundlePurchaseView?.isFreeTrial ?: false)
      checkIssueAvailabilityOnCountry(countryCode)
      showPriceAndTaxes(it, view.productPurchase?.bundlePurchaseView?.isFreeTrial ?: false)
      view.showToolbarBundle()
    }
  }

  /**
   * Stores the price on the product so that doPurchase and getCoupon later use it, then shows it.
   */
  internal fun updatePriceAndTaxes(price: Price) {
    productPurchase?.price = price
    showPriceAndTaxes(price)
  }

  /**
   * Sets the 3DS charge amount as well as the shown price. Free trials and coupon-discounted
   * subscriptions charge the tax-inclusive price after the coupon, and all other cases charge the
   * full tax-inclusive display price.
   */
  private fun showPriceAndTaxes(
    price: Price,
    isFreeTrial: Boolean = false,
    displayPriceAvailable: Boolean = false
  ) {
    if (isFreeTrial || displayPriceAvailable) {
      paymentValidationView.amount = price.getTaxInclusiveDisplayPriceAfterCoupon().toString()
    } else {
      paymentValidationView.amount = price.getTaxInclusiveDisplayPrice().toString()
    }
    // The mapper's result is destructured by position into the formatted price, coupon text,
    // discount and tax-inclusive text. A null tax text is shown as empty.
    val (formattedDisplayPrice, coupon, discount, displayTaxInclusivePrice) = productPurchaseViewMapper
        .mapFromPurchasePriceInfo(price, isFreeTrial, displayPriceAvailable)
    view.showPriceInfo(formattedDisplayPrice, coupon, displayTaxInclusivePrice.orEmpty(), discount)
  }

  /**
   * Chooses a price source by product kind. Bundles use the product price service with the
   * province. Subscriptions reuse the campaign code of the coupon already on the price. Issues
   * query the magazine profile for the country.
   */
  internal fun updatePrice(countryCode: String, provinceCode: String) {
    when (productPurchase?.type) {
      is ProductKind.Bundle -> checkProductPriceForBundle(countryCode, provinceCode)
      is ProductKind.Subscription -> updateSubscriptionPrice(countryCode, productPurchase?.price?.coupon?.campaignCode)
      is ProductKind.Issue -> updateIssuePrice(countryCode)
      else -> Unit
    }
  }

  private fun updateIssuePrice(countryCode: String) {
    val issueId = productPurchase?.issueId ?: 0
    val publicationId = productPurchase?.publicationId ?: 0

    runTask({
      val magazineProfile = purchaseInteractor.getMagazineProfile(issueId, publicationId, countryCode)
      // Only the first price listed in the issue detail is used.
      priceMapper.mapToPriceDdo(magazineProfile.issueDetail.priceDtos[0])
    }, onSuccess = {
      productPurchase?.price = it.toPriceView()
      showPriceAndTaxes(it.toPriceView())
    }, onError = {
      if (it.isNetworkError()) {
        view.onPaymentProfileNetworkError()
      } else {
        view.onPaymentProfileUnexpectedError()
      }

    }, coroutineDispatchers = calnovoCoroutineDispatchers
    )

  }

  /**
   * refreshCoupon is true only on the coupon path. The loading indicator is hidden here on both
   * outcomes.
   */
  private fun updateSubscriptionPrice(countryCode: String, couponCode: String?, refreshCoupon: Boolean = false) {
    val issueId = productPurchase?.issueId ?: 0
    val publicationId = productPurchase?.publicationId ?: 0

    runTask({
      purchaseInteractor.getMagazineProfile(issueId, publicationId, countryCode, couponCode)
    },
        onSuccess = {
          val subscriptionDto = it.publicationDetail.subscriptionDtos.first {
            it.productId == productPurchase?.productId?.toLong()
          }
          view.hideLoading()
          if (subscriptionDto != null) {
            updateSubscriptionPriceAndModel(subscriptionDto, refreshCoupon, couponCode)
          }
        },
        onError = {
          view.hideLoading()
          if (couponCode.isNotNullOrEmpty()) {
            view.onCouponUnexpectedError()
          }
          if (it.isNetworkError()) {
            view.onPaymentProfileNetworkError()
          } else {
            view.onPaymentProfileUnexpectedError()
          }
        }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  private fun checkProductPriceForBundle(countryCode: String, provinceCode: String) {
    // A missing productId skips the lookup entirely, so no price or error is shown.
    productPurchase?.productId?.toLong()?.let { productId ->
      runTask({
        productPriceInteractor.getProductPrice(productId, countryCode, provinceCode)
      }, onSuccess = {
        productPriceForBundleCallback(it)
      }, onError = {
        view.showPriceError()
      }, coroutineDispatchers = calnovoCoroutineDispatchers)
    }
  }

  /**
   * Updates productId as well as price, because the price service returns the id that the order is
   * later placed against.
   */
  private fun productPriceForBundleCallback(price: Price) {
    productPurchase?.let {
      it.productId = price.productId
      it.price = price
    }
    val isFreeTrial = view.productPurchase?.bundlePurchaseView?.isFreeTrial ?: false
    showPriceAndTaxes(price, isFreeTrial)
  }

  private fun updateSubscriptionPriceAndModel(
    subscriptionDto: SubscriptionDto,
    refreshCoupon: Boolean,
    couponCode: String? = null
  ) {
    // Only the first subscription price is mapped. The coupon check uses this same DTO, so it
    // reads that price's coupon.
    val priceDto = subscriptionDto.prices[0]
    runTask({
      priceMapper.mapToPriceDdo(priceDto)
    }, onSuccess = {
      val price = it.toPriceView()
      if (refreshCoupon) {
        checkCouponRedeemed(priceDto, price, couponCode, productPurchase?.issueId ?: 0)
      } else {
        updatePriceAndTaxes(price)
      }
    }, onError = {
      Timber.e(it)
    }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * If the lookup fails, a price error is shown and the callback never runs.
   */
  private fun setCountryDefaultCurrency(countryCode: String, onCurrency: (String) -> Unit) {
    runTask({
      purchaseInteractor.getDefaultCurrencyForCountry(countryCode)
    }, onSuccess = { onCurrency(it) }, onError = { view.showPriceError() }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * Resets the UI that doPurchase locked: rotation is allowed again and loading is hidden.
   */
  private fun purchaseError(error: Throwable?) {
    view.allowRotationUI()
    view.hideLoading()
    // Only CalnovoErrorType.NetworkError counts as a network failure here. Elsewhere isNetworkError
    // is used instead.
    if (error is CalnovoErrorType.NetworkError) {
      view.onPurchaseNetworkError()
    } else {
      view.onPurchaseUnexpectedError()
    }
  }

  /**
   * Locks rotation and shows loading for the whole order and verification chain, and tracks the
   * confirm click before anything is checked. Without a price id no order is sent, and only an
   * unexpected error is shown.
   */
  override fun doPurchase(purchaseNonce: String?) {
    view.showLoading(false)
    view.blockRotationUI()
    purchaseInteractor.trackConfirmPurchase(
        productPurchase?.bundlePurchaseView?.isFreeTrial ?: false,
        productPurchase?.let { it.toDdo() },
        appliedCampaignCode)
    if (productPurchase?.price?.id != null) {
      productPurchase?.let {
        runTask({
          val productId = it.productId
          val price = it.price
          // The non-null assertions rely on the price-id check above.
          val productPriceId = price!!.id!!
          // Only subscriptions and free-trial bundles send a coupon, so issues and paid bundles
          // order without one.
          val coupon = getCoupon(it)?.let { it.toCouponDdo() }
          purchaseInteractor.makePurchase(productId, productPriceId, coupon, purchaseNonce, deviceData)
        }, onSuccess = { purchaseCallback(it) }, onError = {
          purchaseError(it)
          view.hideLoading()
          view.allowRotationUI()
        }, coroutineDispatchers = calnovoCoroutineDispatchers)
      }
    } else {
      view.onPurchaseUnexpectedError()
    }
  }

  /**
   * Returns the price's coupon for a subscription, or for a bundle marked as a free trial. It
   * returns null for every other case, including a missing price.
   */
  private fun getCoupon(product: ProductPurchase): Price.Coupon? {
    var coupon: Price.Coupon? = null
    when (product.type) {
      is ProductKind.Subscription -> {
        product.price?.let {
          coupon = it.coupon
        }
      }
      is ProductKind.Bundle -> {
        if (productPurchase?.bundlePurchaseView?.isFreeTrial == true) {
          product.price?.let {
            coupon = it.coupon
          }
        }
      }
      else -> Unit
    }
    return coupon
  }

  /**
   * Issues and subscriptions notify the view, with -1 for missing ids, and then verify their
   * entitlement, which ends the loading state. Bundles end it here and open the bundle thank-you
   * page, marked as a free-trial offer when the bundle is a free trial, and then navigate back.
   */
  private fun purchaseCallback(dto: OrderResponseDto) {
    when (productPurchase?.type) {
      is ProductKind.Issue -> {
        view.notifyIssuePurchaseDone(productPurchase?.publicationId ?: -1, productPurchase?.issueId ?: -1)
        verifyEntitlement(dto)
      }
      is ProductKind.Subscription -> {
        view.notifyMagazineSubscriptionPurchaseDone(productPurchase?.publicationId ?: -1,
            productPurchase?.issueId ?: -1)
        verifyEntitlement(dto)
      }
      is ProductKind.Bundle -> {
        view.hideLoading()
        view.allowRotationUI()
        purchasesNavigator.navigateToAycrThankYouPage(
            prepareBundleResult(dto),
            if (productPurchase?.bundlePurchaseView?.isFreeTrial == true) PromotionType.FreeTrialOffer else null
        )
        purchasesNavigator.goBack()
      }
      else -> Unit
    }
  }

  /**
   * Issues are marked as single purchases with a zero issue count. Subscriptions get their count
   * from getNumberOfIssues. Any other kind verifies with ids 0 and 0.
   */
  private fun verifyEntitlement(dto: OrderResponseDto) {
    var issueId = 0
    var publicationId = 0
    var numberOfIssues = 0
    var isSinglePurchase = false

    if (productPurchase?.type == ProductKind.Issue) {
      issueId = productPurchase?.issueId ?: 0
      publicationId = productPurchase?.publicationId ?: 0
      isSinglePurchase = true
    } else if (productPurchase?.type == ProductKind.Subscription) {
      issueId = productPurchase?.issueId ?: 0
      publicationId = productPurchase?.publicationId ?: 0
      numberOfIssues = getNumberOfIssues()
    }

    runTask({ purchaseInteractor.verifyEntitlement(issueId, publicationId) }, onSuccess = {
      verifySuccess(it, dto, numberOfIssues, isSinglePurchase)
    }, onError = { verifyError(it, dto, numberOfIssues, isSinglePurchase) }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * An entitlement that fails verification without an error ends loading but does not navigate.
   */
  private fun verifySuccess(isVerified: Boolean, dto: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
    view.hideLoading()
    view.allowRotationUI()
    if (isVerified) {
      goToOrderResult(dto, numberOfIssues, isSinglePurchase)
    }
  }

  /**
   * A verification error is logged with both ids and shown, but the order already went through, so
   * the user still goes on to the order result.
   */
  private fun verifyError(error: Throwable?, dto: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
    val message = "Unable to create entitlement for PublicationId: " + productPurchase?.publicationId +
        " - IssueId: " + productPurchase?.issueId

    Timber.e(message, error)
    view.hideLoading()
    view.allowRotationUI()
    view.onVerificationUnexpectedError()
    goToOrderResult(dto, numberOfIssues, isSinglePurchase)
  }

  /**
   * The label comes from the order total. For example, total 4.99 gives "Paid subscription" and
   * total 0.0 gives "Free subscription". A missing currency becomes an empty code.
   */
  private fun prepareBundleResult(dto: OrderResponseDto): BundleOrderResult {
    return BundleOrderResult(productPurchase?.productId ?: 0,
        if (dto.total > 0.0) "Paid subscription" else "Free subscription",
        dto.currency?.code ?: "", dto.total)
  }

  /**
   * With a mini-subscription coupon the issue count is the coupon's amountOne, so 3.0 gives 3.
   * Otherwise it is the subscription view's numberOfIssues, or 0.
   */
  private fun getNumberOfIssues(): Int {
    val coupon: Price.Coupon? = productPurchase?.price?.coupon
    return if (isMiniSubscription(coupon)) {
      coupon?.amountOne?.toInt() ?: 0
    } else {
      productPurchase?.subscriptionPurchaseView?.numberOfIssues ?: 0
    }
  }

  private fun isCouponApplied(couponCode: String, priceDto: PriceDto): Boolean {
    // The match ignores case, so a typed "spring" matches the short code "SPRING".
    return priceDto.couponDto != null && priceDto.couponDto?.campaignShortCode.equals(couponCode, ignoreCase = true)
  }

  // Coupon type 3 is a mini subscription
  private fun isMiniSubscription(coupon: Price.Coupon?): Boolean {
    return coupon != null && coupon.type == 3
  }

  /**
   * The discount is shown as a negative amount. For example, a price of 10.0 reduced to 7.5 gives
   * -(10.0 - 7.5) = -2.5. The discount text is left out for type 3 coupons, and the 3DS amount
   * becomes the after-coupon total.
   */
  private fun displayCouponRedeemedInfo(price: Price, couponCode: String) {
    val currency = price.getCurrencyCode() ?: ""
    val amountTotal = price.getTaxInclusiveDisplayPriceAfterCoupon()
    val displayPriceAfterCoupon = PriceFormatter.formatPrice(currency, amountTotal)
    val discount = -(price.getTaxInclusiveDisplayPrice() - amountTotal)
    val coupon = price.getCoupon()
    val discountFormatted = if ((coupon?.type == 3)) null else PriceFormatter.formatPrice(currency, discount)
    paymentValidationView.amount = amountTotal.toString()
    view.onCouponApplied(couponCode, discountFormatted, displayPriceAfterCoupon)
  }

  private fun goToOrderResult(dto: OrderResponseDto, numberOfIssues: Int, isSinglePurchase: Boolean) {
    val orderResult = productPurchaseViewMapper
        .mapToOrderResultView(dto, numberOfIssues, productPurchase, isSinglePurchase)
    // A display price of exactly 0.0 marks the thank-you page as a free-trial offer. Any other
    // price, or a missing one, sends no promotion.
    val promotionType: PromotionType? = if (productPurchase?.price?.getDisplayPrice() == 0.0) PromotionType.FreeTrialOffer else null
    purchasesNavigator.navigateToThankYouPage(orderResult, appliedCampaignCode, promotionType)
    // Navigates back after the thank-you page is opened, passing -1 to goBack.
    purchasesNavigator.goBack(-1)
  }

  // PayPal Specific pieces

  private fun getDeviceData(paymentClient: BraintreeFragment) {
    val deviceDataTask: suspend () -> String = {
      collectDeviceData(paymentClient)
    }
    // Stores the collected device data for the next order. Loading is hidden either way, since
    // this is the last step of the profile-load chain.
    runTask(deviceDataTask,
        onSuccess = { it: String ->
          this.deviceData = it
          view.hideLoading()
        },
        onError = { _ ->
          view.hideLoading()
        }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * Requests a Braintree token for the user's table id in the given currency. If the view returns
   * a payment client for it, device data is collected. Otherwise loading is hidden at once.
   */
  internal fun getUserPaymentToken(currencyCode: String) {
    val tokenTask: suspend () -> String = {
      paymentInfoInteractor.getBrainTreeToken(
          paymentInfoInteractor.getUserTable().id,
          "braintree", currencyCode)
    }
    runTask(tokenTask,
        onSuccess = {
          view.onBrainTreeTokenReceived(it)?.let {
            getDeviceData(it)
          } ?: view.hideLoading()
        },
        onError = {
          view.hideLoading()
          view.onPaymentProfileUnexpectedError()
        }, coroutineDispatchers = calnovoCoroutineDispatchers)
  }

  /**
   * Builds the 3-D Secure request entirely from paymentValidationView. It depends on a valid
   * profile having filled the billing fields and nonce, and on a shown price having set the
   * amount. The view carries out the verification.
   */
  private fun handle3DSecureOnPurchase() {
    val builder = ThreeDSecurePostalAddress()
    builder.firstName(paymentValidationView.userName)
    builder.lastName(paymentValidationView.userLastName)
    builder.streetAddress(paymentValidationView.userAddress)
    builder.locality(paymentValidationView.userCity)
    builder.countryCodeAlpha2(paymentValidationView.userCountryCode)
    builder.postalCode(paymentValidationView.userPostalCode)
    val request = ThreeDSecureRequest()
        .nonce(paymentValidationView.nonce)
        .amount(paymentValidationView.amount)
        .email(paymentValidationView.userEmail)
        .billingAddress(builder)
        .versionRequested("2")
    view.performPaymentVerification(request)
  }
}
