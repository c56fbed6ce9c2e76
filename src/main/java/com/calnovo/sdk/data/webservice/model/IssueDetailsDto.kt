/*
 * Holds one issue as Gson reads it from JSON. Each property takes the value of the key named in
 * its SerializedName annotation, and the publication is read as a nested PublicationDto object.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Issue details as the reader API sends them; binding 1 marks an issue kept in the legacy database.
 */
data class IssueDetailsDto(
    @SerializedName("id") val id: Int,
    @SerializedName("legacy_issue_id") val legacyIssueId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("cover_image") val coverImage: String,
    @SerializedName("publish_date") val publishDate: Date,
    @SerializedName("has_pdf") val hasPdf: Boolean,
    @SerializedName("has_xml") val hasXml: Boolean,
    @SerializedName("binding") val binding: Int,
    @SerializedName("publication") val publication: PublicationDto,
)

/**
 * The Kotlin names carry an is prefix that the JSON keys lack, so the allow_pdf and allow_xml
 * keys, not the property names, decide which values are read.
 */
data class PublicationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("allow_pdf") val isAllowPdf: Boolean,
    @SerializedName("allow_xml") val isAllowXml: Boolean,
)
