/*
 * A subscription to a publication's issues with its id and integer status; each field defaults to
 * zero.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class IssueSubscriptionsDto(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("publication_id") val publicationId: Int = 0,
    @SerializedName("status") val status: Int = 0
)
