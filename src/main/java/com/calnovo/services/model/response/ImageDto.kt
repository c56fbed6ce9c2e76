/*
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves missing keys
 * at those defaults.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class ImageDto(
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("width") var width: Int? = 0,
    @SerializedName("height") var height: Int? = 0,
    @SerializedName("aspect_ratio") var aspectRatio: Double? = 0.0
)
