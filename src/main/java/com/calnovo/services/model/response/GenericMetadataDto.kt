package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * offset, results and limit are nullable, so paging code has to handle their absence. Only schema
 * is non-null.
 */
data class GenericMetadataDto(
        @SerializedName("offset") val offset: Int?,
        @SerializedName("schema") val schema: String,
        @SerializedName("results") val results: Int?, // Number of results on this page
        @SerializedName("total_results") val total_results: Int?, // Total amount of elements
        @SerializedName("limit") val limit: Int? // Number of page results
)
