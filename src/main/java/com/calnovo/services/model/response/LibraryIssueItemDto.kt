/*
 * One issue in the user's library as Gson reads it: the cover, its dates, the preview, XML and PDF
 * flags, access and status, and the nested publication, entitlement and checkout records. The
 * preview, XML and PDF flags arrive as integers rather than booleans. isCheckout is a non-null
 * boolean, while isAllow may be null. Dates are read as java.util.Date values.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

data class LibraryIssueItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("cover_image") val coverImage: String?,
    @SerializedName("cover_date") val coverDate: Date?,
    @SerializedName("publish_date") val publishDate: Date?,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int,
    @SerializedName("preview") val preview: Int?,
    @SerializedName("has_xml") val hasXml: Int?,
    @SerializedName("has_pdf") val hasPdf: Int?,
    @SerializedName("binding") val binding: Int?,
    @SerializedName("status") val status: Int,
    @SerializedName("is_allow") val isAllow: Boolean?,
    @SerializedName("access_type") val accessType: Int?,
    @SerializedName("added_at") val addedAt: Date?,
    @SerializedName("is_checkout") val isCheckout: Boolean,
    @SerializedName("publication") val publication: LibraryIssueItemPublicationDto?,
    @SerializedName("entitlement") val entitlement: LibraryIssueItemEntitlementDto?,
    @SerializedName("checkout") val checkout: LibraryIssueItemCheckoutDto?
)
