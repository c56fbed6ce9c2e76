/*
 * Names a resource by its numeric type and id, serialized as resource_type and resource_id.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

data class GenericResourceRequestDto(
    @SerializedName("resource_type") val resourceType: Int,
    @SerializedName("resource_id") val resourceId: Int
)
