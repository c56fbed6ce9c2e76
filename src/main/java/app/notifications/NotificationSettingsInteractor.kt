/*
 * Fetches and updates the current user's notification preferences through the authentication
 * service, keyed by the user id held in user preferences. It also exposes two email notification
 * flags from configuration and forwards analytics actions. Each call reads its inputs fresh and
 * holds no state between calls.
 */
package app.notifications

import android.util.SparseArray
import analytics.CalnovoAnalyticsRepository
import configuration.ConfigurationRepository
import app.network.api.AuthenticationService
import app.session.prefs.UserPreferences
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import javax.inject.Inject

class NotificationSettingsInteractor @Inject constructor(
    private val userManagerRepository: UserPreferences,
    private val authenticationService: AuthenticationService,
    private val analyticsRepository: CalnovoAnalyticsRepository,
    private val configurationRepository: ConfigurationRepository
) {

    /**
     * Configuration is queried on every read rather than cached, so a configuration change shows
     * up on the next access.
     */
    val hasDeliveryEmailNotification: Boolean
        get() = configurationRepository.hasDeliveryEmailNotification()

    val hasMarketingEmailNotification: Boolean
        get() = configurationRepository.hasMarketingEmailNotification()

    @Throws(CalnovoException::class)
    suspend fun getNotificationPreferences(): NotificationPreferencesDto {
        // The user id is read anew on each call, so preferences always belong to whoever is stored
        // at that moment.
        val userId = userManagerRepository.getUserId()
        return authenticationService.getNotificationPreferences(userId)
    }

    @Throws(CalnovoException::class)
    suspend fun setNotificationPreferences(notificationPreferencesDto: NotificationPreferencesRequestDto) {
        val userId = userManagerRepository.getUserId()
        authenticationService.updateNotificationPreferences(
            userId,
            notificationPreferencesDto
        )
    }

    fun trackAnalyticsAction(action: Int, attributes: SparseArray<String>?) {
        // When attributes is null, the action is tracked on its own rather than with an empty
        // attribute set.
        if (attributes == null) {
            analyticsRepository.trackAction(action)
        } else {
            analyticsRepository.trackAction(action, attributes)
        }
    }
}
