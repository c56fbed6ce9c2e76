/*
 * Category reply; transformCategories turns a null name or image into empty text.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?
)
