/*
 * Converts price data between the PriceDto response model and the PriceDdo model, field by field
 * in both directions, with nested coupons handled by a matching helper for each direction. The two
 * directions are not exact inverses: only the currency code survives, distributionPlatform passes
 * through a string, and defaultProduct is copied only into the PriceDdo. Subclasses can override
 * mapToPriceDtoCoupon to change how coupons are written back.
 */
package com.calnovo.payments.domain.mapper

import com.calnovo.services.model.response.CouponDto
import com.calnovo.services.model.response.CurrencyDto
import com.calnovo.services.model.response.PriceDto
import app.ddo.PriceDdo

abstract class AbstractPriceMapper : PriceMapper {

    /**
     * Builds a new PriceDdo on each call; the coupon is converted only when couponDto is present,
     * so a null coupon stays null.
     */
    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo =
        PriceDdo().also {
            it.id = dto.id
            it.publicationId = dto.publicationId
            it.productId = dto.productId
            it.productType = dto.productType
            it.defaultProduct = dto.defaultProduct
            it.displayPrice = dto.displayPrice
            it.taxInclusiveDisplayPrice = dto.taxInclusiveDisplayPrice
            it.displayPriceAfterCoupon = dto.displayPriceAfterCoupon
            it.taxInclusiveDisplayPriceAfterCoupon = dto.taxInclusiveDisplayPriceAfterCoupon
            // Only the currency code is kept; a null displayCurrency or null code both give a null
            // currencyCode.
            it.currencyCode = dto.displayCurrency?.code
            // Stored in string form, for example 5 becomes "5", which mapToPriceDto parses back
            // with toIntOrNull.
            it.distributionPlatform = dto.distributionPlatform?.toString()
            it.taxRate = dto.taxRate
            it.coupon = dto.couponDto?.let { coupon -> mapToPriceViewCoupon(coupon) }
            it.sku = dto.sku
        }

    /**
     * Private and not overridable, unlike mapToPriceDtoCoupon, which does the reverse copy of the
     * same eight fields.
     */
    private fun mapToPriceViewCoupon(dto: CouponDto): PriceDdo.CouponDdo =
        PriceDdo.CouponDdo().also {
            it.id = dto.id
            it.name = dto.name
            it.type = dto.type
            it.amountOne = dto.amountOne
            it.amountTwo = dto.amountTwo
            it.priceCurrency = dto.priceCurrency
            it.campaignId = dto.campaignId
            it.campaignCode = dto.campaignCode
        }

    /**
     * defaultProduct is not set here, so it keeps whatever value a new PriceDto() gives it.
     */
    override fun mapToPriceDto(priceDdo: PriceDdo): PriceDto =
        PriceDto().also {
            it.id = priceDdo.id
            it.publicationId = priceDdo.publicationId
            it.productId = priceDdo.productId
            it.productType = priceDdo.productType
            it.displayPrice = priceDdo.displayPrice
            it.taxInclusiveDisplayPrice = priceDdo.taxInclusiveDisplayPrice
            it.displayPriceAfterCoupon = priceDdo.displayPriceAfterCoupon
            it.taxInclusiveDisplayPriceAfterCoupon = priceDdo.taxInclusiveDisplayPriceAfterCoupon
            // The currency wrapper is always created, even when currencyCode is null, so a
            // round trip turns a null displayCurrency into a CurrencyDto with a null code.
            it.displayCurrency = CurrencyDto().apply {
                this.code = priceDdo.currencyCode
            }
            // A string that is not a whole number, such as "web", gives null instead of throwing.
            it.distributionPlatform = priceDdo.distributionPlatform?.toIntOrNull()
            it.taxRate = priceDdo.taxRate
            // run hands the coupon to the open mapToPriceDtoCoupon, so a subclass override applies
            // here.
            it.couponDto = priceDdo.coupon?.run(::mapToPriceDtoCoupon)
            it.sku = priceDdo.sku
        }

    /**
     * Open so subclasses can change coupon conversion; the default is a plain field-by-field copy.
     */
    open fun mapToPriceDtoCoupon(couponDdo: PriceDdo.CouponDdo): CouponDto =
        CouponDto().also {
            it.id = couponDdo.id
            it.name = couponDdo.name
            it.type = couponDdo.type
            it.amountOne = couponDdo.amountOne
            it.amountTwo = couponDdo.amountTwo
            it.priceCurrency = couponDdo.priceCurrency
            it.campaignId = couponDdo.campaignId
            it.campaignCode = couponDdo.campaignCode
        }
}
