package com.calnovo.services.model.response;

import com.calnovo.services.model.PromotionType;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class SubscriptionDto {
    @SerializedName("product_id")
    public long productId;
    @SerializedName("product")
    public ProductDto product = new ProductDto();
    @SerializedName("prices")
    public List<PriceDto> prices = new ArrayList<>();
    @SerializedName("allow_free_trial")
    public boolean allowFreeTrial;
    /** Set on the client from the store's offer; not part of the reply. */
    public transient PromotionType promotionType;

    public boolean isAllowFreeTrial() {
        return allowFreeTrial;
    }
}
