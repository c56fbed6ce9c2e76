/*
 * Holds an error body parsed by Gson from the JSON keys message and internal_code, and @Keep
 * preserves the class for reflection.
 */
package com.calnovo.core.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZenithErrorResponseDto (
    @SerializedName("message") val message: String,
    @SerializedName("internal_code") val internalCode: String
)
