/*
 * Backs a Compose sign-in screen: it holds the email and password field state, validates it, and
 * runs a password sign-in. login() checks both fields, sets isLoading, and runs
 * SignInComposedInteractor.signIn through runTask. Each LoginResult then becomes either a one-shot
 * event on loginSuccessEvents or a snackbar message, after which isLoading is cleared. The
 * screen's navigation arguments arrive through SavedStateHandle under the keys that getBundle
 * writes. Editing a field clears that field's message, and validation sets it again.
 */
package com.calnovo.app.profile.account.login.presentation

import android.app.Application
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.base.presentation.components.TextFieldMessage
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import com.calnovo.app.profile.account.login.domain.SignInComposedInteractor
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.services.model.exception.GigyaException
import gigya.GigyaErrorHandler
import errors.ZinioErrorHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.analytics3.AccountAnalytics

class LoginViewModel @Inject constructor(
    override val application: Application,
    savedStateHandle: SavedStateHandle,
    private val signInInteractor: SignInComposedInteractor,
    authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val userManagerRepository: UserPreferences,
    private val passwordLoginInteractor: PasswordLoginInteractor,
    private val analytics: AccountAnalytics,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(), SnackbarViewModel {

    /**
     * Both register flags are computed once when the view model is built. Each is true only when
     * the configured view type string is non-empty.
     */
    val showZenithRegister: Boolean =
        authenticationConfigurationInteractor.getAuthViewTypeSignUpZenith().isNotEmpty()

    val showGigyaRegister: Boolean =
        authenticationConfigurationInteractor.getAuthViewTypeSignUpGigya().isNotEmpty()

    /**
     * Empty when the argument is absent. It is passed to every analytics call below.
     */
    private val sourceScreen: String = savedStateHandle.getSourceScreen()

    /**
     * Prefilled from the navigation argument, or empty when none was given.
     */
    var email: String by mutableStateOf(savedStateHandle.getEmail())
        internal set

    var password: String by mutableStateOf("")
        internal set

    var emailMessage: TextFieldMessage? by mutableStateOf(null)
        private set

    var passwordMessage: TextFieldMessage? by mutableStateOf(null)
        private set

    var isLoading: Boolean by mutableStateOf(false)
        internal set

    /**
     * Created with no replay and no buffer, so a success emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _loginSuccessEvents = MutableSharedFlow<Unit>()

    /**
     * The override map is keyed by AccountState. The label values below are resolved from it once,
     * at construction.
     */
    internal val textOverrides = passwordLoginInteractor.overrideTexts()

    // Each label falls back to its default text when no override is configured.
    val labelTitle = textOverrides[AccountState.SignInTitle] ?: R.string.sign_in_button
    val labelSubmit = textOverrides[AccountState.SignInButton] ?: R.string.sign_in_button
    val labelEmail = textOverrides[AccountState.EmailHint] ?: R.string.authentication_email_hint
    val labelPassword = textOverrides[AccountState.PasswordHint] ?: R.string.authentication_password_hint
    val labelForgotPassword =
        textOverrides[AccountState.ForgotPasswordLabel] ?: R.string.sign_in_forgot_password_label

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    init {
        // Runs once per view model instance, so recomposition or a configuration change that keeps
        // the instance does not track the screen again.
        analytics.trackLoginScreen()
    }

    /**
     * The non-short-circuit and makes both validators run. A bad email therefore still leaves the
     * password message updated in the same pass.
     */
    private fun validateFields() = validateEmail() and validatePassword()

    val loginSuccessEvents: Flow<Unit>
        get() = _loginSuccessEvents

    fun login() {
        // Tracked before validation, so attempts rejected for invalid fields are counted too.
        analytics.trackLogin(sourceScreen)
        if (!validateFields()) return

        // Reached only after both fields pass validation, just before the request starts.
        userManagerRepository.isAppTracked(false)
        isLoading = true

        runTask(
            block = {
                signInInteractor.signIn(
                    email = email,
                    password = password
                )
            },
            onSuccess = {
                when (it) {
                    is PasswordLoginInteractor.LoginResult.SignedIn -> {
                        // The user name is read only after a successful sign-in, at the point
                        // where it is reported.
                        analytics.trackLoginAction(sourceScreen, userManagerRepository.getUserName())
                        // emit is a suspend call, so it runs in its own coroutine inside this
                        // non-suspending callback.
                        viewModelScope.launch { _loginSuccessEvents.emit(Unit) }
                    }

                    // Each known failure outcome maps to one fixed localized message. None of
                    // these outcomes offers a retry.
                    PasswordLoginInteractor.LoginResult.WrongCredentials -> {
                        showSnackbar(
                            application.getString(R.string.signin_error_invalidcredentials)
                        )
                    }

                    PasswordLoginInteractor.LoginResult.AccountLocked -> {
                        showSnackbar(
                            application.getString(R.string.signin_error_userblockedadmin)
                        )
                    }

                    PasswordLoginInteractor.LoginResult.NotActivated -> {
                        showSnackbar(
                            application.getString(R.string.signin_error_userblocked)
                        )
                    }

                    is PasswordLoginInteractor.LoginResult.UnexpectedError -> {
                        // Errors are routed by type: Calnovo and Gigya exceptions each get their own
                        // handler for API, internal and network failures, and anything else falls
                        // back to a generic retryable message.
                        it.error.apply {
                            when (this) {
                                is CalnovoException -> {
                                    // The error and retry callbacks pass ::login. A retry
                                    // therefore repeats the whole flow, including analytics,
                                    // validation and the loading state.
                                    ZinioErrorHandler.handle(
                                        calnovoException = this,
                                        onError = { code, message ->
                                            showSnackbar(code, message)
                                        },
                                        onUnexpectedError = {
                                            showSnackbarWithRetry(R.string.unexpected_error, ::login)
                                        },
                                        onNetworkError = {
                                            showSnackbarWithRetry(R.string.network_error, ::login)
                                        }
                                    )
                                }

                                is GigyaException -> {
                                    GigyaErrorHandler.handleGigyaException(
                                        gigyaException = this,
                                        onError = { code, message ->
                                            showSnackbar(code, message)
                                        },
                                        onUnexpectedError = {
                                            showSnackbarWithRetry(R.string.unexpected_error, ::login)
                                        },
                                        onNetworkError = {
                                            showSnackbarWithRetry(R.string.network_error, ::login)
                                        }
                                    )
                                }

                                else -> {
                                    // Any other throwable gets the generic retryable message.
                                    showSnackbarWithRetry(R.string.unexpected_error, ::login)
                                }
                            }
                        }
                    }
                }
                isLoading = false
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun trackRegisterClick() {
        analytics.trackRegister(sourceScreen)
    }

    /**
     * Typing clears the stale error, so a message reappears only on the next validation.
     */
    fun updateEmail(value: String) {
        email = value
        emailMessage = null
    }

    fun updatePassword(value: String) {
        password = value
        passwordMessage = null
    }

    /**
     * Returns whether the email passes, and sets emailMessage as a side effect. With
     * ignoreEmptyField true, an empty email passes without the interactor being called, which lets
     * a field be left blank without showing an error. With the default of false, an empty email
     * that the interactor rejects shows authentication_empty_field. A rejected non-empty value
     * such as "abc" shows authentication_incorrect_email_format.
     */
    fun validateEmail(
        ignoreEmptyField: Boolean = false
    ): Boolean = ((ignoreEmptyField && email.isEmpty()) || passwordLoginInteractor.validateEmail(email)).also {
        emailMessage = if (it) {
            null
        } else {
            TextFieldMessage(
                isError = true,
                textId = if (email.isEmpty()) {
                    R.string.authentication_empty_field
                } else {
                    R.string.authentication_incorrect_email_format
                }
            )
        }
    }

    /**
     * Works the same way for the password, using the interactor's non-empty check. For example,
     * password "" with ignoreEmptyField false shows authentication_empty_field if rejected. A
     * non-empty password shows authentication_password_rules_mismatch only if validateNotEmpty
     * still returns false.
     */
    fun validatePassword(
        ignoreEmptyField: Boolean = false
    ): Boolean = ((ignoreEmptyField && password.isEmpty()) || passwordLoginInteractor.validateNotEmpty(password)).also {
        passwordMessage = if (it) {
            null
        } else {
            TextFieldMessage(
                isError = true,
                textId = if (password.isEmpty()) {
                    R.string.authentication_empty_field
                } else {
                    R.string.authentication_password_rules_mismatch
                }
            )
        }
    }

    companion object {
        /**
         * These keys are shared by getBundle, which writes them, and the SavedStateHandle readers
         * below, which read them back.
         */
        const val EXTRA_SIGN_IN_PARAM_EMAIL = "SIGN_IN_PARAM_EMAIL"
        const val EXTRA_SIGN_IN_SOURCESCREEN = "SIGN_IN_SOURCESCREEN"

        /**
         * Builds the arguments for opening this screen. A null email is left out, so getEmail
         * later yields an empty string.
         */
        fun getBundle(
            sourceScreen: String,
            email: String?
        ): Bundle = Bundle().apply {
            putString(EXTRA_SIGN_IN_SOURCESCREEN, sourceScreen)
            email?.let { putString(EXTRA_SIGN_IN_PARAM_EMAIL, it) }
        }

        /**
         * Missing or null entries both become an empty string.
         */
        private fun SavedStateHandle.getEmail(): String = get<String>(EXTRA_SIGN_IN_PARAM_EMAIL).orEmpty()

        private fun SavedStateHandle.getSourceScreen(): String = get<String>(EXTRA_SIGN_IN_SOURCESCREEN).orEmpty()
    }
}
