/*
 * Gson body listing Google Play purchases to restore; both source ids start at 0 and are set after
 * construction.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

class GoogleRestorePurchasesDto(
    @SerializedName("purchases") val purchases: List<GooglePurchase> = emptyList()
) {
    @SerializedName("source_project_id") var sourceProjectId: Int = 0
    @SerializedName("source_application_id") var sourceApplicationId: Int = 0
}
