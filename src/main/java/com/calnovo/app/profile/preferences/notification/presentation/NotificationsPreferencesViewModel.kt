/*
 * Loads the notification preferences on creation, exposes them and a loading flag as Compose
 * state, and saves each switch change through NotificationSettingsInteractor. Loading and updating
 * follow the same steps: set the flag, call the interactor in viewModelScope, show any exception
 * as a snackbar message, then clear the flag. Because the public getters read mutableStateOf
 * fields, each write recomposes the screen.
 */
package com.calnovo.app.profile.preferences.notification.presentation

import preferences.analytics.PreferencesAnalytics
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ten.stereophilemag.R
import com.calnovo.core.domain.exception.CalnovoErrorType
import kotlinx.coroutines.launch
import app.notifications.NotificationSettingsInteractor
import resources.ResourcesRepository
import javax.inject.Inject

class NotificationsPreferencesViewModel @Inject constructor(
    private val resources: ResourcesRepository,
    private val notificationPreferencesInteractor: NotificationSettingsInteractor,
    private val notificationPreferencesMapper: NotificationPreferencesMapper,
    private val analytics: PreferencesAnalytics
) : ViewModel() {
    /**
     * This starts true so the dialog shows from the first frame, before the launched load runs.
     */
    private var isLoadingState by mutableStateOf(true)
    private var notificationPreferencesState: NotificationPreferences? by mutableStateOf(null)

    val snackbarState: SnackbarHostState = SnackbarHostState()
    val isLoading: Boolean get() = isLoadingState
    val notificationPreferences: NotificationPreferences? get() = notificationPreferencesState

    /**
     * These are read once at construction as plain values, not state, so they are never re-read
     * while this view model lives.
     */
    val showDeliveryEmailNotification: Boolean =
        notificationPreferencesInteractor.hasDeliveryEmailNotification
    val showMarketingEmailNotification: Boolean =
        notificationPreferencesInteractor.hasMarketingEmailNotification

    init {
        analytics.trackNotificationPreferencesScreen()
        loadNotifications()
    }

    private fun loadNotifications() {
        setLoading(true)
        viewModelScope.launch {
            try {
                val preferences = notificationPreferencesInteractor.getNotificationPreferences()
                setNotificationPreferences(
                    notificationPreferencesMapper.mapToNotificationPreferencesView(preferences)
                )
            } catch (e: Exception) {
                showSnackbarError(e)
            }
            // This runs after the catch as well, but showSnackbar suspends until the snackbar is
            // dismissed, so after an error the dialog stays up until then.
            setLoading(false)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        isLoadingState = isLoading
    }

    private fun setNotificationPreferences(preferences: NotificationPreferences) {
        notificationPreferencesState = preferences
    }

    private suspend fun showSnackbarError(error: Exception) {
        // Only NetworkError gets its own message, and every other exception gets the
        // unexpected-error text.
        when (error) {
            is CalnovoErrorType.NetworkError -> {
                snackbarState.showSnackbar(message = resources.getString(R.string.network_error))
            }
            else -> {
                snackbarState.showSnackbar(message = resources.getString(R.string.unexpected_error))
            }
        }
    }

    private fun updateNotifications(preferences: NotificationPreferences) {
        setLoading(true)
        viewModelScope.launch {
            try {
                notificationPreferencesInteractor.setNotificationPreferences(
                    notificationPreferencesMapper.mapToNotificationPreferencesDto(preferences)
                )
                // This runs only after the save returns. If turning delivery off from true fails,
                // allowDeliveryNotification stays true and the switch shows on again.
                setNotificationPreferences(preferences)
            } catch (e: Exception) {
                showSnackbarError(e)
            }
            setLoading(false)
        }
    }

    fun onDeliveryNotificationsChange(isChecked: Boolean) {
        // This does nothing while preferences are null. Analytics records the change when the
        // update starts, whatever its outcome.
        notificationPreferences?.copy(allowDeliveryNotification = isChecked)?.let {
            updateNotifications(it)
            analytics.trackDeliveryNotificationsChange(isChecked)
        }
    }

    fun onMarketingNotificationsChange(isChecked: Boolean) {
        notificationPreferences?.copy(allowMarketingNotification = isChecked)?.let {
            updateNotifications(it)
            analytics.trackMarketingNotificationsChange(isChecked)
        }
    }
}
