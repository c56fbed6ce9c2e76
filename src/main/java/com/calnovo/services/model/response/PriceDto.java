package com.calnovo.services.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A price of a product; tier "0" marks a free price.
 */
public class PriceDto {
    @SerializedName("id")
    public Integer id;
    @SerializedName("publication_id")
    public Integer publicationId;
    @SerializedName("product_id")
    public Integer productId;
    @SerializedName("product_type")
    public Integer productType;
    @SerializedName("default_product")
    public Boolean defaultProduct;
    @SerializedName("display_price")
    public Double displayPrice;
    @SerializedName("tax_inclusive_display_price")
    public Double taxInclusiveDisplayPrice;
    @SerializedName("display_price_after_coupon")
    public Double displayPriceAfterCoupon;
    @SerializedName("tax_inclusive_display_price_after_coupon")
    public Double taxInclusiveDisplayPriceAfterCoupon;
    @SerializedName("display_currency")
    public CurrencyDto displayCurrency;
    @SerializedName("distribution_platform")
    public Integer distributionPlatform;
    @SerializedName("tax_rate")
    public Double taxRate;
    @SerializedName("coupon")
    public CouponDto couponDto;
    @SerializedName("sku")
    public String sku;
    @SerializedName("tier")
    public String tier;
}
