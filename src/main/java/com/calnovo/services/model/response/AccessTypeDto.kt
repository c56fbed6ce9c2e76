/*
 * Gson matches each code by its @SerializedName text rather than by ordinal, and any other value
 * decodes to null.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

/**
 * Access type of an issue; the ordinals (0, 1, 2) match the codes the backend sends.
 */
enum class AccessTypeDto {
    @SerializedName("0") NO_ACCESS,
    @SerializedName("1") ENTITLEMENT,
    @SerializedName("2") CHECKOUT
}
