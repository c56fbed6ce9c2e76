/*
 * A library issue's publication with its id and name, and integer flags saying whether XML and PDF
 * reading are allowed.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemPublicationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("allow_xml") val allowXml: Int?,
    @SerializedName("allow_pdf") val allowPdf: Int?
)
