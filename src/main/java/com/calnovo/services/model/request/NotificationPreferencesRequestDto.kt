/*
 * The same two notification opt-ins as NotificationPreferencesDto, but typed as Int for the
 * request body.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class NotificationPreferencesRequestDto(
    @SerializedName("allow_delivery_notifications") val allowDeliveryNotifications: Int,
    @SerializedName("allow_marketing_notifications") val allowMarketingNotifications: Int
)
