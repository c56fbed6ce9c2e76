/*
 * Gson model of a country restriction reply; it carries only the country's code, nested under
 * country.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CountryRestrictionsDto(
    @SerializedName("country") val country: CountryDto
) {
    data class CountryDto(
        @SerializedName("code") val code: String
    )
}
