/*
 * The checkout state of a library issue: its id, the checked-out flag, and whether and when the
 * issue was archived.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemCheckoutDto(
    @SerializedName("id") val id: Long,
    @SerializedName("is_checked_out") val isCheckedOut: Boolean?,
    @SerializedName("archived") val archived: Int?,
    @SerializedName("archived_at") val archivedAt: Date?
)
