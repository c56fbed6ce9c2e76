/*
 * Backs the account screen by exposing Compose state for the email, a loading flag and the log-out
 * confirmation dialog, and by turning clicks into analytics events, navigation or a sign-out.
 * Signing out takes two steps: onSignOutClick opens the dialog, and onSignOutConfirmationClick
 * does the work. That work logs the user out and stops the library sync service, then either goes
 * back with RESULT_OK or shows an error snackbar.
 */
package com.calnovo.app.profile.account.main.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import configuration.ConfigurationRepository
import com.gigya.android.sdk.Gigya
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.profile.account.base.navigator.AuthenticationNavigator
import com.calnovo.app.profile.account.main.domain.AccountInteractor
import com.calnovo.app.profile.main.navigator.ProfileNavigator
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics3.AccountAnalytics
import device.info.DeviceMetadataProvider

class AccountViewModel @Inject constructor(
    private val application: Application,
    private val configuration: ConfigurationRepository,
    private val accountInteractor: AccountInteractor,
    private val profileInteractor: DeviceMetadataProvider,
    private val profileNavigator: ProfileNavigator,
    private val authenticationNavigator: AuthenticationNavigator,
    private val analytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    /**
     * Stays empty when no email is available, which keeps showEmail false.
     */
    var email: String by mutableStateOf("")
        private set
    var isLoading: Boolean by mutableStateOf(false)
        private set
    var showLogOutConfirmationDialog by mutableStateOf(false)
        private set
    val snackbarState = SnackbarHostState()
    /**
     * Read once when the view model is built, so a later change in configuration is not picked up
     * here.
     */
    val showChangePassword = configuration.isChangePasswordEnabled()
    val showEmail by derivedStateOf { email.isNotEmpty() }

    init {
        analytics.trackAccountScreen()
        loadEmail()
    }

    private fun loadEmail() {
        // A null result leaves email at its current value.
        profileInteractor.getEmailIfAvailable()?.let { email ->
            this.email = email
        }
    }

    private fun stopLibrarySync() {
        // The intent only names the service class, so stopService stops that service whatever it
        // was started with.
        val stopLibrarySync = Intent(application, LibrarySyncService::class.java)
        application.stopService(stopLibrarySync)
    }

    fun onChangePasswordClick() {
        analytics.trackChangePasswordClick()
        authenticationNavigator.navigateToChangePassword()
    }

    fun onDismissLogOutConfirmationDialog() {
        showLogOutConfirmationDialog = false
    }

    fun onSignOutClick() {
        analytics.trackSignOutClick()
        showLogOutConfirmationDialog = true
    }

    fun onSignOutConfirmationClick() {
        // The dialog is closed before loading starts so the two never show together.
        showLogOutConfirmationDialog = false
        isLoading = true
        // Inside the block logoutUser runs before stopLibrarySync, so a throw from logoutUser
        // skips stopping the service; Gigya's logout runs only on success and only when hasGigya
        // is true.
        runTask(
            block = {
                accountInteractor.logoutUser()
                stopLibrarySync()
            },
            onSuccess = {
                if (accountInteractor.hasGigya()) Gigya.getInstance().logout()
                isLoading = false
                profileNavigator.goBack(Activity.RESULT_OK)
            },
            onError = {
                isLoading = false
                viewModelScope.launch {
                    // showSnackbar suspends, so it is launched in viewModelScope after isLoading
                    // has already been cleared.
                    snackbarState.showSnackbar(
                        application.getString(R.string.unexpected_error)
                    )
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun onUserIdClick() {
        analytics.trackUserIdClick()
        profileNavigator.navigateToUserId()
    }

}
