/*
 * Gson body linking a data id and an account id for one product.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class MergeUserRequestDto(
    @SerializedName("data_id") val dataId: Long,
    @SerializedName("account_id") val accountId: Long,
    @SerializedName("product_id") val productId: Int
)
