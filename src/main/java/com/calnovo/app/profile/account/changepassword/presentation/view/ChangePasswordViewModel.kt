/*
 * Holds the Compose state of a change-password form: three input fields, a message for each field,
 * a loading flag and a snackbar host. Each update method stores the input and clears only its own
 * field's message. changePassword runs all three validators, which set the messages as a side
 * effect, and calls the interactor only when every check passes. On success it records analytics,
 * shows a snackbar and then emits on changePasswordSuccessEvent. On failure it shows an error
 * snackbar whose retry action calls changePassword again.
 */
package com.calnovo.app.profile.account.changepassword.presentation.view

import app.analytics3.AccountAnalytics
import android.app.Application
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.base.presentation.components.TextFieldMessage
import com.calnovo.app.profile.account.changepassword.domain.ChangePasswordInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import errors.handle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ChangePasswordViewModel @Inject constructor(
    override val application: Application,
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val accountAnalytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(),
    SnackbarViewModel {

    // Declared first: it is the initial value of newPasswordMessage
    internal val incorrectPasswordMessageInfo = TextFieldMessage(
        isError = false,
        textId = R.string.authentication_incorrect_password_format
    )

    var currentPassword by mutableStateOf("")
        private set

    var newPassword by mutableStateOf("")
        private set

    var confirmNewPassword by mutableStateOf("")
        private set

    var currentPasswordMessage by mutableStateOf<TextFieldMessage?>(null)
        private set

    /**
     * Starts as the non-error format hint, so the password rule shows before any input.
     * updateNewPassword sets it to null, and isNewPasswordInvalid puts back the hint, either plain
     * or flagged as an error.
     */
    var newPasswordMessage by mutableStateOf<TextFieldMessage?>(incorrectPasswordMessageInfo)
        private set

    var passwordMismatchMessage by mutableStateOf<TextFieldMessage?>(null)
        private set

    /**
     * Set to true only after validation passes, and set back to false in both the success and
     * error callbacks of runTask.
     */
    var isLoading by mutableStateOf(false)
        internal set

    val hintCurrentPassword: Int = R.string.current_password
    val hintNewPassword: Int = R.string.new_password
    val hintConfirmPassword: Int = R.string.confirm_new_password
    val confirmLabel: Int = R.string.confirm
    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Created with default parameters, so there is no replay and no buffer. An emission made while
     * nothing is collecting is dropped, so the screen must already be collecting when the password
     * change succeeds.
     */
    private val _changePasswordSuccessEvent = MutableSharedFlow<Unit>()
    val changePasswordSuccessEvent: Flow<Unit>
        get() = _changePasswordSuccessEvent

    fun updateCurrentPassword(value: String) {
        currentPassword = value
        currentPasswordMessage = null
    }

    /**
     * Only newPasswordMessage is cleared here. A mismatch message already shown under the confirm
     * field stays until that field is edited or changePassword runs again.
     */
    fun updateNewPassword(value: String) {
        newPassword = value
        newPasswordMessage = null
    }

    fun updateConfirmNewPassword(value: String) {
        confirmNewPassword = value
        passwordMismatchMessage = null
    }

    fun changePassword() {
        // Every check runs so that all field messages get updated
        val isCurrentPasswordEmpty = isCurrentPasswordEmpty()
        val isNewPasswordInvalid = isNewPasswordInvalid()
        val isPasswordMismatch = isPasswordMismatch()
        // The return comes after all three checks have run, so every failing field shows its
        // message at the same time.
        if (isCurrentPasswordEmpty || isNewPasswordInvalid || isPasswordMismatch) {
            return
        }
        isLoading = true
        runTask(
            block = { changePasswordInteractor.changePassword(currentPassword, newPassword) },
            onSuccess = {
                accountAnalytics.trackChangePasswordAction()
                showPasswordChangedSnackbar()
                isLoading = false
            },
            onError = { error ->
                if (error is CalnovoException) {
                    // Every branch uses changePassword as its retry action, so a retry validates
                    // the fields again before it calls the interactor. A coded error passes its
                    // numeric code to the snackbar as a string.
                    error.handle(
                        onCalnovoErrorWithCode = { code, message ->
                            showSnackbarErrorCode(
                                code.toString(),
                                message,
                                onAction = ::changePassword
                            )
                        },
                        onUnAuthorizedError = {
                            showSnackbarWithRetry(
                                R.string.unexpected_error,
                                onAction = ::changePassword
                            )
                        },
                        onTimeoutError = {
                            showSnackbarWithRetry(
                                R.string.network_error,
                                onAction = ::changePassword
                            )
                        }
                    )
                } else {
                    // A non-CalnovoException gets the same retry action as an unauthorized error,
                    // but passes an already resolved string instead of a resource id.
                    showSnackbarWithRetry(
                        application.getString(R.string.unexpected_error),
                        onAction = ::changePassword
                    )
                }
                isLoading = false
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Only a zero-length value counts as empty here, so a value of only spaces passes this check.
     * isPasswordMismatch, by contrast, uses isBlank.
     */
    fun isCurrentPasswordEmpty(): Boolean {
        val isEmpty = currentPassword.isEmpty()
        currentPasswordMessage = if (isEmpty) {
            TextFieldMessage(
                isError = true,
                textId = R.string.authentication_empty_field
            )
        } else {
            null
        }
        return isEmpty
    }

    fun isNewPasswordInvalid(): Boolean {
        // The rule is a regex read from a string resource on each call, and the interactor decides
        // whether newPassword matches it.
        val isValidPassword = changePasswordInteractor.isValidPassword(
            password = newPassword,
            regex = application.getString(R.string.password_rule)
        )
        // Neither branch sets the message to null. A valid password keeps the informational hint,
        // and an invalid one gets a copy of the same text with isError set to true.
        newPasswordMessage = if (isValidPassword) {
            incorrectPasswordMessageInfo
        } else {
            incorrectPasswordMessageInfo.copy(isError = true)
        }
        return !isValidPassword
    }

    fun isPasswordMismatch(isPrefilled: Boolean = false): Boolean {
        // A confirm value made only of whitespace is treated as empty. When isPrefilled is true,
        // this case returns false and leaves passwordMismatchMessage unchanged.
        if (confirmNewPassword.isBlank()) {
            return if (isPrefilled) {
                false
            } else {
                passwordMismatchMessage = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
                true
            }
        }
        // The comparison is left to the interactor, and it runs only when the confirm value is not
        // blank.
        val match = changePasswordInteractor.matchPasswords(newPassword, confirmNewPassword)
        passwordMismatchMessage = if (match) {
            null
        } else {
            TextFieldMessage(
                isError = true,
                textId = R.string.authentication_password_mismatch
            )
        }
        return !match
    }

    internal fun showPasswordChangedSnackbar() {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the success event
        // is emitted only after the confirmation has finished showing.
        viewModelScope.launch {
            snackbarState.showSnackbar(application.getString(R.string.password_changed))
            _changePasswordSuccessEvent.emit(Unit)
        }
    }
}
