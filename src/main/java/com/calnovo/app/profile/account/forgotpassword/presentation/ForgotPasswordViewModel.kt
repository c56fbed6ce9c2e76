/*
 * Runs a forgot-password screen by keeping the email text, its field error, a loading flag and a
 * snackbar host as Compose state that the UI reads. resetPassword checks the email first, and only
 * a valid address sets isLoading and sends forgotPassword through runTask. On success it records
 * analytics and shows the reset message. On failure it clears isLoading and sends the error, by
 * type, to a snackbar whose retry calls resetPassword again. Labels are read once, when the
 * instance is built, from overrideTexts, and fall back to string resources.
 */
package com.calnovo.app.profile.account.forgotpassword.presentation

import app.analytics3.AccountAnalytics
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountValidationRules
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.presentation.components.TextFieldMessage
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.services.model.exception.GigyaException
import errors.ZinioErrorHandler
import gigya.GigyaErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    override val application: Application,
    private val forgotPasswordInteractor: AccountValidationRules,
    private val accountAnalytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {
    // Text resources that a build may replace; missing keys fall back to the defaults below
    private val textOverrides = forgotPasswordInteractor.overrideTexts()

    /**
     * These are fixed when the instance is built, because textOverrides is read only once.
     */
    val labelTitle = textOverrides[AccountState.Title] ?: R.string.forgot_password_title
    val labelDescription = textOverrides[AccountState.Description] ?: R.string.forgot_password_description
    val labelEmail = textOverrides[AccountState.EmailHint] ?: R.string.authentication_email_hint
    val labelSubmitButton = textOverrides[AccountState.Submit] ?: R.string.submit_button
    private val labelResetMessage = textOverrides[AccountState.CheckEmail] ?: R.string.password_reset_message

    override var snackbarState = SnackbarHostState()
        internal set
    /**
     * Null means no error is shown; only validateEmail sets it and updateEmail clears it.
     */
    var emailErrorMessage: TextFieldMessage? by mutableStateOf(null)
        private set

    var email by mutableStateOf("")
        private set

    var isLoading by mutableStateOf(false)
        internal set

    fun resetPassword() {
        // Validation comes first, so an invalid address only gets a field message: no request is
        // sent and isLoading stays false.
        val isEmailValid = validateEmail()
        if (!isEmailValid) {
            return
        }

        // Set before the task starts; both the success and the error callbacks reset it to false.
        isLoading = true
        runTask(
            block = {
                forgotPasswordInteractor.forgotPassword(email)
            },
            onSuccess = {
                accountAnalytics.trackResetPasswordAction()
                showPasswordChangedSnackbar()
                isLoading = false
            },
            onError = { error ->
                isLoading = false

                when (error) {
                    is CalnovoException -> {
                        // The handler gets three callbacks: one for an error with a code and
                        // message, one for unexpected errors and one for network errors. Each
                        // offers ::resetPassword as the retry, which checks the current email
                        // again before resending.
                        ZinioErrorHandler.handle(
                            error,
                            { code, message -> showSnackbarErrorCode(code, message, ::resetPassword) },
                            { showSnackbarWithRetry(R.string.unexpected_error, ::resetPassword) },
                            { showSnackbarWithRetry(R.string.network_error, ::resetPassword) }
                        )
                    }
                    is GigyaException -> {
                        // Gets the same three callbacks as the CalnovoException branch, so both
                        // exception types produce the same snackbars.
                        GigyaErrorHandler.handleGigyaException(
                            error,
                            { code, message -> showSnackbarErrorCode(code, message, ::resetPassword) },
                            { showSnackbarWithRetry(R.string.unexpected_error, ::resetPassword) },
                            { showSnackbarWithRetry(R.string.network_error, ::resetPassword) }
                        )
                    }
                    else -> {
                        // Errors that are neither CalnovoException nor GigyaException get the
                        // generic unexpected-error snackbar with retry.
                        showSnackbarWithRetry(R.string.unexpected_error, ::resetPassword)
                    }
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    internal fun showPasswordChangedSnackbar() {
        // Launched in viewModelScope because showSnackbar suspends; the coroutine is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(labelResetMessage))
        }
    }

    fun updateEmail(value: String) {
        email = value
        // Clearing the error on every change hides an old message until validateEmail runs again.
        emailErrorMessage = null
    }

    // An empty email counts as valid when ignoreEmptyEmail is set
    fun validateEmail(ignoreEmptyEmail: Boolean = false): Boolean {
        // For example, with ignoreEmptyEmail true and email "" the result is true without calling
        // the interactor; any non-empty email is judged by forgotPasswordInteractor.validateEmail
        // alone.
        val isValidEmail = (ignoreEmptyEmail && email.isEmpty()) || forgotPasswordInteractor.validateEmail(email)
        emailErrorMessage = (if (isValidEmail) {
            null
        } else {
            // An empty email gets the empty-field text and any other invalid email gets the format
            // text; when ignoreEmptyEmail is true, an empty email never reaches this branch.
            TextFieldMessage(
                isError = true,
                textId = if (email.isEmpty()) R.string.authentication_empty_field else R.string.authentication_incorrect_email_format
            )
        })
        return isValidEmail
    }
}
