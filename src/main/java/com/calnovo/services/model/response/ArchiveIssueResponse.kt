/*
 * Archive access reply; access_type arrives as a raw Int here and is not decoded into
 * AccessTypeDto.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ArchiveIssueResponse(
    @SerializedName("context") val context: Long,
    @SerializedName("access_type") val accessTypeDto: Int,
    @SerializedName("issue_id") val issueId: Int,
    @SerializedName("archive_scope") val archiveScope: Int
)
