package app.version.model

import com.google.gson.annotations.SerializedName

/**
 * The minimum core version the app must have, as published in min_version.json.
 */
data class MinCoreVersion(
    @SerializedName("version") val version: String
)
