/*
 * Holds the delivery and marketing notification opt-in flags shown on screen.
 */
package com.calnovo.app.profile.preferences.notification.presentation

data class NotificationPreferences(
    val allowDeliveryNotification: Boolean,
    val allowMarketingNotification: Boolean
)
