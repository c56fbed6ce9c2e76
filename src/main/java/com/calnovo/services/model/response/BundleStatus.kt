/*
 * Bundle status decoded from the strings active and inactive.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName

enum class BundleStatus {
    @SerializedName("active") ACTIVE,
    @SerializedName("inactive") INACTIVE
}
