package com.calnovo.services.model.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class StorefrontDto(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("lists") val lists: List<CompactListItemDto<List<CompactListItemDto<*>>?>>? = null
) {
    /**
     * A deep copy (through JSON), so edits to the copy's items leave this storefront unchanged.
     */
    fun clone(): StorefrontDto = Gson().let { it.fromJson(it.toJson(this), StorefrontDto::class.java) }
}
