/*
 * Gson model holding a record's id, project and catalog ids, an integer type, its names, and its
 * currency, locale and language codes; only the text fields are declared nullable.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CydenexInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("project_id") val projectId: Int,
    @SerializedName("type") val type: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("internal_name") val internalName: String?,
    @SerializedName("catalog_id") val catalogId: Int,
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("locale_code") val localeCode: String?,
    @SerializedName("language_code") val languageCode: String?
)
