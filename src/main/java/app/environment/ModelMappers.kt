/*
 * Converts between view or domain models, their stored DDO forms and network DTOs, with one
 * top-level extension function per direction. Most pairs mirror each other field for field using
 * positional arguments, so a constructor change means updating both directions in the same order.
 * Nested values go through the sibling mappers: nullable children are converted with ?. and stay
 * null, lists are mapped element by element, and the purchase and subscription mappers recurse
 * into the price, product and coupon mappers.
 */
package app.environment

import com.calnovo.app.storefront.domain.model.Category
import app.ddo.BundlePurchaseDdo
import app.ddo.IssueDdo
import app.ddo.IssueDetailDdo
import app.ddo.IssuePurchaseDdo
import app.ddo.PriceDdo
import app.ddo.ProductDdo
import app.ddo.ProductPurchaseDdo
import app.ddo.SubscriptionDdo
import app.ddo.SubscriptionPurchaseDdo
import app.ddo.UserPaymentProfile
import app.issue.model.Issue
import app.issue.model.IssueDetail
import app.issue.model.Price
import app.cydenex.model.Cydenex
import payment.form.PaymentFormData
import app.payment.profile.UserPaymentProfileView
import app.purchase.BundlePurchaseView
import app.purchase.IssuePurchaseView
import app.purchase.ProductPurchase
import app.purchase.SubscriptionPurchaseView
import app.subscription.model.Subscription
import com.calnovo.app.issue.main.presentation.view.ProductView
import com.calnovo.app.library.presentation.model.ArchiveStatus.ArchivedStatus
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.app.library.presentation.model.ArchiveStatus.UnarchivedStatus
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCountryDdo
import com.calnovo.database_app.model.ddo.ConfigurationCurrencyDdo
import com.calnovo.database_app.model.ddo.IssueDatabaseDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemCheckoutDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemEntitlementDdo
import com.calnovo.database_app.model.ddo.LibraryIssueItemPublicationDdo
import com.calnovo.database_app.model.ddo.CydenexInfoResponse
import com.calnovo.services.model.PaymentInfoForm
import com.calnovo.services.model.response.ConfigurationCountryDto
import com.calnovo.services.model.response.ConfigurationCurrencyDto
import com.calnovo.services.model.response.LibraryIssueItemCheckoutDto
import com.calnovo.services.model.response.LibraryIssueItemDto
import com.calnovo.services.model.response.LibraryIssueItemEntitlementDto
import com.calnovo.services.model.response.LibraryIssueItemPublicationDto

/**
 * Nullable strings pass through unchanged here; the empty-string defaults are applied only on the
 * way back in toCydenexInfo.
 */
fun Cydenex.toDdo(): CydenexInfoResponse = CydenexInfoResponse(
    id,
    projectId,
    type,
    name,
    internalName,
    catalogId,
    currencyCode,
    localeCode,
    languageCode
)

/**
 * Missing name, internal name, currency, locale and language become "" so Cydenex always holds
 * non-null strings; id, projectId, type and catalogId are copied as they are.
 */
fun CydenexInfoResponse.toCydenexInfo(): Cydenex = Cydenex(
    id,
    projectId,
    type,
    name ?: "",
    internalName ?: "",
    catalogId,
    currencyCode ?: "",
    localeCode ?: "",
    languageCode ?: ""
)

/**
 * Arguments are positional, so their order must track PaymentInfoForm's constructor; if
 * neighbouring fields share a type, reordering one here would swap their values without a compile
 * error.
 */
fun PaymentFormData.toPaymentInfoForm() = PaymentInfoForm(
    firstName,
    lastName,
    address,
    postalCode,
    countryCode,
    cardNumber,
    cvv,
    zipCode,
    state,
    paypalEmail,
    city,
    expirationMonth,
    expirationYear
)

/**
 * Copies the profile field by field into the view the purchase screens read; the localized
 * province name is shown as the state name.
 */
fun UserPaymentProfile.toUserPaymentProfileView() = UserPaymentProfileView().also {
    it.id = id
    it.userId = userId
    it.email = email
    it.firstName = firstName
    it.lastName = lastName
    it.address = address
    it.city = city
    it.postalCode = postalCode
    // Only the two codes fall back to "" when null; every other field, including countryName, is
    // assigned as it is.
    it.countryCode = countryCode ?: ""
    it.provinceCode = provinceCode ?: ""
    it.countryName = countryName
    it.stateName = provinceName
    it.paymentHandler = paymentHandler
    it.type = type
    it.provider = provider
    it.last4 = last4
    it.projectId = projectId
    it.version = version
    it.createdAt = createdAt
    it.lastUsedAt = lastUsedAt
    it.cardHolderName = cardHolderName
    it.expirationMonth = expirationMonth
    it.expirationYear = expirationYear
    it.emailPaypal = emailPaypal
    it.paymentMethodNonce = paymentMethodNonce
    it.paymentBin = paymentBin
}

// Category
fun Category.toCategoryDdo() = CategoryDdo(id, name, image!!)
fun CategoryDdo.toCategoryEntity() = Category(id, name, image)

// Product
fun ProductView.toProductDdo() = ProductDdo(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

/**
 * Mirror of toProductDdo with the same sixteen positional fields in the same order; a field added
 * to one model has to be added to both mappers at the same index.
 */
fun ProductDdo.toProductView() = ProductView(
    id,
    code,
    type,
    rpp,
    name,
    rppCurrencyCode,
    description,
    publicationId,
    issueId,
    status,
    availabilityDate,
    createdAt,
    modifiedAt,
    termAmount,
    termUnits,
    credits
)

// Issue
fun IssueDetail.toIssueDetailDdo() = IssueDetailDdo(
    issueName,
    publicationId,
    publicationName,
    issueDescription,
    coverImage,
    country,
    language,
    frequency,
    publisher,
    shareUrl,
    subscriptions.map { it.toSubscriptionDdo() },
    defaultSubscription?.toSubscriptionDdo(),
    numIssues,
    price?.toPriceDdo(),
    productView?.toProductDdo(),
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    type,
    isPaymentCountryRestricted,
    categories.map { it.toCategoryDdo() },
    isCheckout,
    issueId,
    issueLegacyId,
    specialIssueList.map { it.toIssueDdo() },
    recentIssueList.map { it.toIssueDdo() }
)

/**
 * isSelected is passed by name after six positional arguments, so any constructor parameters
 * between followItemId and isSelected must have defaults and take them here.
 */
fun IssueDdo.toIssue() = Issue(
    issueId,
    publicationId,
    issueName,
    coverImage,
    publicationName,
    followItemId,
    isSelected = isSelected
)

/**
 * Inverse of toIssue; the same rule holds, so any IssueDdo parameters skipped before isSelected
 * get their defaults.
 */
fun Issue.toIssueDdo() = IssueDdo(
    issueId,
    publicationId,
    issueName,
    coverImage,
    publicationName,
    followItemId,
    isSelected =  isSelected
)

// Price
fun Price.toPriceDdo() = PriceDdo(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponDdo(),
    sku
)

/**
 * Rebuilds the Price from its stored form; coupon is converted only when present and stays null
 * otherwise, while the other seventeen fields are copied positionally.
 */
fun PriceDdo.toPriceView() = Price(
    id,
    publicationId,
    productId,
    productType,
    defaultProduct,
    regularPrice,
    displayPrice,
    priceText,
    hasVat,
    isFree,
    taxInclusiveDisplayPrice,
    displayPriceAfterCoupon,
    taxInclusiveDisplayPriceAfterCoupon,
    currencyCode,
    distributionPlatform,
    taxRate,
    coupon?.toCouponView(),
    sku
)

/**
 * Used by toPriceDdo for the nested coupon; amountOne and amountTwo are copied unchanged, with no
 * conversion against priceCurrency.
 */
fun Price.Coupon.toCouponDdo() = PriceDdo.CouponDdo(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

/**
 * Reverse of toCouponDdo, called through coupon?. so a price without a coupon never reaches it.
 */
fun PriceDdo.CouponDdo.toCouponView() = Price.Coupon(
    id,
    campaignId,
    name,
    campaignCode,
    type,
    amountOne,
    amountTwo,
    priceCurrency
)

// Subscription
fun Subscription.toSubscriptionDdo() = SubscriptionDdo(
    productId,
    defaultProduct,
    isAllowFreeTrial,
    product.toProductDdo(),
    price.toPriceDdo(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText,
    discountPriceText,
    hasVat
)

/**
 * product and price are converted with plain calls, not ?., so a subscription always rebuilds both
 * nested models; priceText is named but sits in its own slot, which lets the positional arguments
 * after it follow.
 */
fun SubscriptionDdo.toSubscriptionView() = Subscription(
    productId,
    defaultProduct,
    isAllowFreeTrial,
    product.toProductView(),
    price.toPriceView(),
    isSelected,
    freeTrialPeriod,
    subscriptionPeriod,
    subscriptionDuration,
    introductoryPrice,
    introductoryOfferPeriod,
    introductoryOfferDuration,
    isRecurrentPaymentOffer,
    discountPrice,
    priceText = priceText,
    discountPriceText,
    hasVat
)

// Purchases
fun ProductPurchase.toDdo() = ProductPurchaseDdo(
    type,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceDdo(),
    issuePurchaseView?.toIssuePurchaseDdo(),
    subscriptionPurchaseView?.toSubscriptionPurchaseDdo(),
    bundlePurchaseView?.toBundlePurchaseDdo()
)

/**
 * Reads productType from the stored form into the slot that toDdo fills from type; each of the
 * four nested parts is converted only when present and stays null otherwise.
 */
fun ProductPurchaseDdo.toProductPurchaseView() = ProductPurchase(
    productType,
    productId,
    issueId,
    issueLegacyId,
    publicationId,
    publicationName,
    price?.toPriceView(),
    issuePurchaseView?.toIssuePurchaseView(),
    subscriptionPurchaseView?.toSubscriptionPurchaseView(),
    bundlePurchaseView?.toBundlePurchaseView()
)

/**
 * Carries just the cover image and issue name; the reverse below uses the same order.
 */
fun IssuePurchaseView.toIssuePurchaseDdo() = IssuePurchaseDdo(
    coverImage, issueName
)

fun IssuePurchaseDdo.toIssuePurchaseView() = IssuePurchaseView(
    coverImage, issueName
)

/**
 * The coupon is optional and goes through toCouponDdo; isFreeTrial is copied as is.
 */
fun BundlePurchaseView.toBundlePurchaseDdo() = BundlePurchaseDdo(
    coupon?.toCouponDdo(),
    isFreeTrial
)

fun BundlePurchaseDdo.toBundlePurchaseView() = BundlePurchaseView(
    coupon?.toCouponView(),
    isFreeTrial
)

/**
 * Converting the nested subscription also converts its product and price, so one call walks three
 * levels of mappers; the remaining six fields are copied positionally.
 */
fun SubscriptionPurchaseView.toSubscriptionPurchaseDdo() = SubscriptionPurchaseDdo(
    subscription.toSubscriptionDdo(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

/**
 * Reverse path through toSubscriptionView, which rebuilds product and price the same way.
 */
fun SubscriptionPurchaseDdo.toSubscriptionPurchaseView() = SubscriptionPurchaseView(
    subscription.toSubscriptionView(),
    numberOfIssues,
    latestIssueId,
    latestIssueCover,
    latestIssueName,
    frequency,
    campaignCode
)

// Library

fun LibraryIssueItemDto.toLibraryIssueItemDdo() = LibraryIssueItemDdo(
    id,
    name,
    coverImage,
    coverDate,
    publishDate,
    legacyIssueId,
    preview,
    hasXml,
    hasPdf,
    binding,
    status,
    isAllow,
    accessType,
    addedAt,
    publication?.toDdo(),
    entitlement?.toDdo(),
    checkout?.toDdo()
)

/**
 * Reached from toLibraryIssueItemDdo only when the item has a publication; the allowXml and
 * allowPdf flags are copied unchanged.
 */
fun LibraryIssueItemPublicationDto.toDdo() = LibraryIssueItemPublicationDdo(
    id,
    name,
    allowXml,
    allowPdf
)

/**
 * Copies id, status, archived and archivedAt; the checkout mapper below has its own archived and
 * archivedAt, and neither mapper reconciles the two.
 */
fun LibraryIssueItemEntitlementDto.toDdo() = LibraryIssueItemEntitlementDdo(
    id,
    status,
    archived,
    archivedAt
)

/**
 * Runs only for items whose checkout is non-null; isCheckedOut is copied as is.
 */
fun LibraryIssueItemCheckoutDto.toDdo() = LibraryIssueItemCheckoutDdo(
    id,
    isCheckedOut,
    archived,
    archivedAt
)

/**
 * Only accessType exactly 2 yields UnarchivedStatus; any other value, for example 0 or 3, yields
 * ArchivedStatus. The two values after the status are always 0L and 0f rather than read from the
 * row, and isRightToLeft and isArchived are named, so any parameters skipped before them must have
 * defaults.
 */
fun IssueDatabaseDdo.toIssueItem() = IssueItem(
    id,
    issueId,
    publicationId,
    issueLegacyId,
    name,
    publicationName,
    coverImage,
    publishDate,
    entitledAt,
    isHasPdf,
    isHasXml,
    isAllowPdf,
    isAllowXml,
    isExpired,
    if  (accessType == 2) UnarchivedStatus else ArchivedStatus,
    0L,
    0f,
    isRightToLeft = isRightToLeft,
    isArchived = isArchived
)

/**
 * Keeps only the country code.
 */
fun ConfigurationCountryDto.toDdo() = ConfigurationCountryDdo(countryCode)

/**
 * Pairs the country code with its currency code, both copied as they are.
 */
fun ConfigurationCurrencyDto.toDdo() = ConfigurationCurrencyDdo(countryCode, currencyCode)
