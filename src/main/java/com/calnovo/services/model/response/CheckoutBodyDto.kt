package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Sent as the checkout request body; the reply carries the same shape plus the issue and status.
 */
data class CheckoutBodyDto(
    @SerializedName("project_id") val projectId: Int = 0,
    @SerializedName("type") val type: Long = 0,
    @SerializedName("type_id") val typeId: String = "",
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("auto_renew") val autoRenew: Int = 0,
    @SerializedName("issue_id") val issueId: Int = 0,
    @SerializedName("publication_id") val publicationId: String = "0",
    @SerializedName("status") val status: Int = 0
)
