/*
 * Converts notification preferences between the service DTOs and the presentation model, in both
 * directions. It keeps no state of its own, so one injected instance can serve any number of
 * calls.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import com.calnovo.app.base.presentation.extension.toInt
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import javax.inject.Inject

class NotificationPreferencesMapper @Inject constructor() {

    fun mapToNotificationPreferencesView(
        notificationPreferencesDto: NotificationPreferencesDto,
    ): NotificationPreferences = NotificationPreferences(
        allowDeliveryNotification = notificationPreferencesDto.allowDeliveryNotifications,
        allowMarketingNotification = notificationPreferencesDto.allowMarketingNotifications,
    )

    /**
     * Arguments are passed by position, delivery first and marketing second; the Boolean flags
     * become Int through the toInt extension.
     */
    fun mapToNotificationPreferencesDto(
        notificationPreferences: NotificationPreferences,
    ): NotificationPreferencesRequestDto = NotificationPreferencesRequestDto(
        notificationPreferences.allowDeliveryNotification.toInt(),
        notificationPreferences.allowMarketingNotification.toInt(),
    )
}
