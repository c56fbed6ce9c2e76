/*
 * Notification opt-ins as booleans; NotificationPreferencesRequestDto carries the same two flags
 * as Int.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

data class NotificationPreferencesDto(
    @SerializedName("allow_delivery_notifications") val allowDeliveryNotifications: Boolean,
    @SerializedName("allow_marketing_notifications") val allowMarketingNotifications: Boolean
)
