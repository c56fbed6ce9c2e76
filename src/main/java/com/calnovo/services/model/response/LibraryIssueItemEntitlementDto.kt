/*
 * The entitlement that grants a library issue: its id, integer status, and whether and when it was
 * archived.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemEntitlementDto(
    @SerializedName("id") val id: Long,
    @SerializedName("status") val status: Int,
    @SerializedName("archived") val archived: Int?,
    @SerializedName("archived_at") val archivedAt: Date?
)
