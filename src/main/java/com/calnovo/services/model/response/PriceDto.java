package com.calnovo.services.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A price of a product; tier "0" marks a free price.
 */
public class PriceDto {
    @SerializedName("id")
    public int id;
    @SerializedName("publication_id")
    public int publicationId;
    @SerializedName("product_id")
    public int productId;
    @SerializedName("product_type")
    public int productType;
    @SerializedName("default_product")
    public boolean defaultProduct;
    @SerializedName("display_price")
    public double displayPrice;
    @SerializedName("tax_inclusive_display_price")
    public double taxInclusiveDisplayPrice;
    @SerializedName("display_price_after_coupon")
    public double displayPriceAfterCoupon;
    @SerializedName("tax_inclusive_display_price_after_coupon")
    public double taxInclusiveDisplayPriceAfterCoupon;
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
