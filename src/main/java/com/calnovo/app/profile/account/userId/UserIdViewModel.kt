/*
 * Holds the id for the user-id screen as Compose state. On construction it logs the screen view,
 * then reads the id once from the injected provider as text.
 */
package com.calnovo.app.profile.account.userId

import app.analytics3.AccountAnalytics
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import device.info.DeviceMetadataProvider
import javax.inject.Inject

@HiltViewModel
internal class UserIdViewModel @Inject constructor(
    private val profileInteractor: DeviceMetadataProvider,
    analytics: AccountAnalytics,
) : ViewModel() {

    var userId by mutableStateOf("")
        private set

    init {
        analytics.trackUserIdScreen()
        loadUserID()
    }

    private fun loadUserID() {
        // Called synchronously from init, so userId already holds the provider's id when the
        // screen first reads it.
        userId = profileInteractor.getUserInformation().id.toString()
    }
}
