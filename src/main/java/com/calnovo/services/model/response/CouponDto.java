package com.calnovo.services.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon applied to a price; for type 3 (mini subscription) amountOne is the issue count.
 */
public class CouponDto {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public Integer type;
    @SerializedName("amount_one")
    public Double amountOne;
    @SerializedName("amount_two")
    public Double amountTwo;
    @SerializedName("price_currency")
    public String priceCurrency;
    @SerializedName("campaign_id")
    public Integer campaignId;
    @SerializedName("campaign_code")
    public String campaignCode;
    /** The short code a user types to redeem the campaign's coupon. */
    @SerializedName("campaign_short_code")
    public String campaignShortCode;
}
