/*
 * Drives a sign-up form: it holds each field's text and validation message as Compose state,
 * checks the fields through the sign-up repository and submits them. Screen options (source
 * screen, prefilled email, account id, whether name fields show) arrive through the
 * SavedStateHandle under the keys that getBundle writes. Labels and legal texts are resolved once
 * at construction, with repository overrides taking precedence over default resources. The UI
 * calls the update functions as the user types, which clear or reset a field's message. It then
 * calls register, which validates, shows loading and runs the sign-up, then either emits on
 * registerSuccessEvents or shows a snackbar, with a retry for unexpected and network errors.
 */
package com.calnovo.app.profile.account.register.presentation

import app.analytics3.AccountAnalytics
import android.app.Application
import android.os.Bundle
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.components.HyperLinkItem
import com.calnovo.app.base.presentation.extension.runTask
import com.calnovo.app.base.presentation.viewmodel.SnackbarViewModel
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.base.presentation.components.TextFieldMessage
import com.calnovo.app.profile.support.navigator.LegalNavigator
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.services.model.exception.GigyaException
import errors.ZinioErrorHandler
import gigya.GigyaErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import resources.ResourcesRepository
import app.signup.domain.SignUpRepository
import app.session.prefs.UserPreferences
import javax.inject.Inject

/**
 * Overrides application and snackbarState from SnackbarViewModel; the snackbar calls in register's
 * error path come from that interface.
 */
class RegisterViewModel @Inject constructor(
    override val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val signUpInteractor: SignUpRepository,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val resourcesRepository: ResourcesRepository,
    private val webViewNavigator: LegalNavigator,
    private val userManagerRepository: UserPreferences,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val accountAnalytics: AccountAnalytics
) : ViewModel(), SnackbarViewModel {

    companion object {
        const val EXTRA_SIGN_UP_SOURCE_SCREEN = "SIGN_UP_SOURCE_SCREEN"

        const val EXTRA_NAMES = "NAMES"

        const val EXTRA_EMAIL = "EMAIL"

        const val EXTRA_ACCOUNT_ID = "ACCOUNT_ID"

        /**
         * Builds the arguments this view model later reads back from its SavedStateHandle. A null
         * email or accountId is left out rather than stored, so it reads back as an empty string.
         * For example, getBundle("home", null, "42", true) yields accountId "42", email "" and
         * showNames true.
         */
        fun getBundle(sourceScreen: String, email: String?, accountId: String?, showNames: Boolean): Bundle {
            return Bundle().apply {
                putString(EXTRA_SIGN_UP_SOURCE_SCREEN, sourceScreen)
                email?.let {
                    putString(EXTRA_EMAIL, it)
                }
                accountId?.let {
                    putString(EXTRA_ACCOUNT_ID, it)
                }
                putBoolean(EXTRA_NAMES, showNames)
            }
        }

        /**
         * Each getter below falls back to an empty string or false when its key is missing, so
         * these values are never null in the view model.
         */
        private fun getSourceScreen(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>(EXTRA_SIGN_UP_SOURCE_SCREEN) ?: ""
        }

        private fun getShowNames(savedStateHandle: SavedStateHandle): Boolean {
            return savedStateHandle.get<Boolean>(EXTRA_NAMES) ?: false
        }

        private fun getEmail(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>(EXTRA_EMAIL) ?: ""
        }

        private fun getAccountId(savedStateHandle: SavedStateHandle): String {
            return savedStateHandle.get<String>(EXTRA_ACCOUNT_ID) ?: ""
        }
    }

    /**
     * The resource lookup happens on first use, which is the first validatePassword call with a
     * non-blank password; a blank password returns before reaching it.
     */
    private val passwordValidationRule: String by lazy {
        resourcesRepository.getString(signUpInteractor.passwordValidationRule())
    }
    /**
     * Backed by Compose state so the screen recomposes on change; after construction only
     * updateAccountId writes it.
     */
    var accountId: String by mutableStateOf(getAccountId(savedStateHandle))
        private set
    val sourceScreen: String = getSourceScreen(savedStateHandle)

    override var snackbarState: SnackbarHostState = SnackbarHostState()
        internal set

    /**
     * Decides whether validateFields checks the first and last name at all.
     */
    val showNames: Boolean = getShowNames(savedStateHandle)
    /**
     * Asks the configuration interactor on every read; nothing is cached.
     */
    val publisherName: String
        get() = authenticationConfigurationInteractor.getPublisherName()
    var email: String by mutableStateOf(getEmail(savedStateHandle))
        private set
    var password: String by mutableStateOf("")
        private set
    var confirmPassword: String by mutableStateOf("")
        private set
    var firstName: String by mutableStateOf("")
        private set
    var lastName: String by mutableStateOf("")
        private set
    /**
     * Starts checked, and its current value is passed to doSignUp unchanged.
     */
    var checkBoxChecked: Boolean by mutableStateOf(true)
        private set
    var isLoading: Boolean by mutableStateOf(false)
        private set
    var messageEmail: TextFieldMessage? by mutableStateOf(null)
        private set
    var messageFirstName: TextFieldMessage? by mutableStateOf(null)
        private set
    var messageLastName: TextFieldMessage? by mutableStateOf(null)
        private set
    /**
     * Starts as a non-error hint showing the password format. updatePassword resets it to this
     * same hint, whereas the other fields' messages are cleared to null.
     */
    var messagePassword: TextFieldMessage? by mutableStateOf(
        TextFieldMessage(
            isError = false,
            textId = R.string.authentication_incorrect_password_format
        )
    )
        private set
    var messageConfirmPassword: TextFieldMessage? by mutableStateOf(null)
        private set

    /**
     * Each label below uses the override resource id stored for its AccountState key when one
     * exists, otherwise a default string resource.
     */
    internal val textOverrides = signUpInteractor.overrideTexts()
    val labelTitle = textOverrides[AccountState.SignUpTitle] ?: R.string.sign_up_title
    val labelSubmit = textOverrides[AccountState.SignUpButton] ?: R.string.sign_up_button
    val labelEmail = textOverrides[AccountState.EmailHint] ?: R.string.authentication_email_hint
    val labelFirstName = textOverrides[AccountState.FirstNameHint] ?: R.string.gigya_first_name_hint
    val labelLastName = textOverrides[AccountState.LastNameHint] ?: R.string.gigya_last_name_hint
    val labelPassword = textOverrides[AccountState.PasswordHint] ?: R.string.authentication_password_hint
    val labelConfirmPassword = textOverrides[AccountState.ConfirmPasswordHint]
        ?: R.string.authentication_confirm_password_hint
    /**
     * Computed once during construction; the first string is the legal text and the second the
     * opt-in text.
     */
    private val legalAndOptInText: Pair<String, String> = getLegalAndOptInText()
    val labelLegalText: String = legalAndOptInText.first
    val labelOptInText: String = legalAndOptInText.second
    /**
     * Each link runs its function reference when tapped; only the terms and privacy links also log
     * analytics.
     */
    val legalTextLinks: List<HyperLinkItem> = listOf(
        HyperLinkItem(
            linkText = application.getString(R.string.sign_up_terms_of_service),
            action = ::openSignUpTermsOfService
        ),
        HyperLinkItem(
            linkText = application.getString(R.string.sign_up_privacy_policy),
            action = ::openSignUpPrivacyPolicy
        ),
        HyperLinkItem(
            linkText = application.getString(R.string.sign_up_cookies),
            action = ::openSignUpCookies
        )
    )
    val authOptions: List<Int> = signUpInteractor.getProperAuthOptions()

    /**
     * Created with no replay and no buffer, so a success emitted while nothing collects is
     * dropped; the screen must be collecting before register finishes.
     */
    private val _registerSuccessEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val registerSuccessEvents: Flow<Unit>
        get() = _registerSuccessEvents

    /**
     * Runs after the property initializers above it, so labels and legal texts are already
     * resolved when the screen view is tracked.
     */
    init {
        accountAnalytics.trackRegisterScreen()
    }

    /**
     * With a publisher name, the legal text depends on the custom URLs. Both a custom privacy and
     * a custom terms URL select the combined publisher text, and a privacy URL alone selects the
     * privacy text. Terms only, or neither, selects the terms text. In both branches a repository
     * override replaces the chosen resource, and each string is formatted with the publisher name,
     * or with the application name when no publisher exists.
     */
    private fun getLegalAndOptInText(): Pair<String, String> = if (
        authenticationConfigurationInteractor.existsPublisherName()
    ) {
        val textResourceWithPublisher = when {
            authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() &&
                authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl() ->
                R.string.sign_up_terms_and_conditions_privacy_policy_publisher

            authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() ->
                R.string.sign_up_privacy_policy_publisher

            else -> R.string.sign_up_terms_and_conditions_publisher
        }
        val publisherName = authenticationConfigurationInteractor.getPublisherName()
        application.getString(
            signUpInteractor.overrideLegalText() ?: textResourceWithPublisher,
            publisherName
        ) to application.getString(
            signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher,
            publisherName
        )
    } else {
        val appName = application.getString(R.string.application_name)
        application.getString(
            signUpInteractor.overrideLegalText() ?: R.string.sign_up_terms_and_conditions_and_cookies,
            appName
        ) to application.getString(
            signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in,
            appName
        )
    }

    /**
     * Blank input returns skipOnEmpty itself. With true it counts as valid and sets no message, so
     * the field can be checked without flagging an untouched box. With false it sets the
     * empty-field error and returns false. A passing check never clears an earlier message; only
     * the update functions do.
     */
    fun validateConfirmPassword(skipOnEmpty: Boolean = false): Boolean = when {
        confirmPassword.isBlank() -> skipOnEmpty.also { skip ->
            if (!skip) {
                messageConfirmPassword = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
            }
        }

        // Matching is left to the repository; a mismatch sets the error and fails.
        !signUpInteractor.matchPasswords(password, confirmPassword) -> {
            messageConfirmPassword = TextFieldMessage(
                isError = true,
                textId = R.string.authentication_password_mismatch
            )
            false
        }

        else -> true
    }

    /**
     * Same blank handling as validateConfirmPassword; a non-blank address is then checked against
     * the repository's format rule.
     */
    fun validateEmail(skipOnEmpty: Boolean = false): Boolean = when {
        email.isBlank() -> skipOnEmpty.also { skip ->
            if (!skip) {
                messageEmail = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
            }
        }

        !signUpInteractor.validateEmail(email) -> {
            messageEmail = TextFieldMessage(
                isError = true,
                textId = R.string.authentication_incorrect_email_format
            )
            false
        }

        else -> true
    }

    /**
     * Same pattern; a name the repository rejects gets the same empty-field message as a blank
     * name.
     */
    fun validateFirstName(skipOnEmpty: Boolean = false): Boolean = when {
        firstName.isBlank() -> skipOnEmpty.also { skip ->
            if (!skip) {
                messageFirstName = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
            }
        }

        !signUpInteractor.validateFirstName(firstName) -> {
            messageFirstName = TextFieldMessage(
                isError = true,
                textId = R.string.authentication_empty_field
            )
            false
        }

        else -> true
    }

    fun validateLastName(skipOnEmpty: Boolean = false): Boolean = when {
        lastName.isBlank() -> skipOnEmpty.also { skip ->
            if (!skip) {
                messageLastName = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
            }
        }

        !signUpInteractor.validateLastName(lastName) -> {
            messageLastName = TextFieldMessage(
                isError = true,
                textId = R.string.authentication_empty_field
            )
            false
        }

        else -> true
    }

    /**
     * The repository checks the password against the rule text resolved lazily above.
     */
    fun validatePassword(skipOnEmpty: Boolean = false): Boolean = when {
        password.isBlank() -> skipOnEmpty.also {
            if (!it) {
                messagePassword = TextFieldMessage(
                    isError = true,
                    textId = R.string.authentication_empty_field
                )
            }
        }

        !signUpInteractor.validatePassword(password, passwordValidationRule) -> {
            messagePassword = TextFieldMessage(
                isError = true,
                textId = R.string.authentication_incorrect_password_format
            )
            false
        }

        else -> true
    }

    /**
     * Checks run in order and stop at the first failure, because || and && short-circuit. With
     * showNames true and a rejected first name, the last name, email and passwords are not
     * checked, so only that one field shows an error. With showNames false, the names are never
     * checked.
     */
    private fun validateFields(): Boolean = when {
        showNames && (!validateFirstName() || !validateLastName()) -> false
        validateEmail() &&
            validatePassword() &&
            validateConfirmPassword() -> true

        else -> false
    }

    fun onCheckBoxChanged(isChecked: Boolean) {
        checkBoxChecked = isChecked
    }

    /**
     * These let the screen set the loading flag directly; register also sets and clears it itself.
     */
    fun hideLoading() {
        isLoading = false
    }

    fun showLoading() {
        isLoading = true
    }

    /**
     * The register tap is tracked before validation, so it is counted even when the fields fail.
     */
    fun register() {
        accountAnalytics.trackRegister(sourceScreen)
        if (!validateFields()) {
            return
        }

        // Set before the task starts and reset in both the success and error callbacks.
        isLoading = true
        // On failure, Calnovo and Gigya exceptions go to their own handlers. Each handler either
        // shows a plain snackbar with a code and message or a retry snackbar for unexpected and
        // network errors. Any other error shows the unexpected-error retry. Retrying calls
        // register again, so validation and analytics also run again.
        runTask(
            block = {
                signUpInteractor.doSignUp(
                    email,
                    password,
                    checkBoxChecked,
                    accountId,
                    firstName,
                    lastName
                )
            },
            onSuccess = {
                isLoading = false
                accountAnalytics.trackRegisterAction(
                    sourceScreen,
                    userManagerRepository.getAccessToken()
                )
                viewModelScope.launch {
                    // Launched in viewModelScope because emit suspends until the current
                    // collectors take the value.
                    _registerSuccessEvents.emit(Unit)
                }
            },
            onError = {
                isLoading = false
                when (it) {
                    is CalnovoException -> ZinioErrorHandler.handle(
                        calnovoException = it,
                        onError = { code, message ->
                            showSnackbar(code, message)
                        },
                        onUnexpectedError = {
                            showSnackbarWithRetry(R.string.unexpected_error, ::register)
                        },
                        onNetworkError = {
                            showSnackbarWithRetry(R.string.network_error, ::register)
                        }
                    )

                    is GigyaException -> GigyaErrorHandler.handleGigyaException(
                        gigyaException = it,
                        onError = { code, message ->
                            showSnackbar(code, message)
                        },
                        onUnexpectedError = {
                            showSnackbarWithRetry(R.string.unexpected_error, ::register)
                        },
                        onNetworkError = {
                            showSnackbarWithRetry(R.string.network_error, ::register)
                        }
                    )

                    else -> showSnackbarWithRetry(R.string.unexpected_error, ::register)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Editing clears the field's message, so a stale error disappears as soon as the user types.
     */
    fun updateConfirmPassword(value: String) {
        confirmPassword = value
        messageConfirmPassword = null
    }

    fun updatePassword(value: String) {
        password = value
        messagePassword = TextFieldMessage(
            isError = false,
            textId = R.string.authentication_incorrect_password_format
        )
    }

    /**
     * Changes the account id that register later sends to doSignUp.
     */
    internal fun updateAccountId(accountId: String) {
        this.accountId = accountId
    }

    fun updateEmail(value: String) {
        email = value
        messageEmail = null
    }

    fun updateFirstName(value: String) {
        firstName = value
        messageFirstName = null
    }

    fun updateLastName(value: String) {
        lastName = value
        messageLastName = null
    }

    /**
     * Navigates first and then logs the click with the source screen.
     */
    private fun openSignUpTermsOfService() {
        webViewNavigator.navigateToTermsOfService(R.string.legal_notices_item)
        accountAnalytics.trackTermsAndConditionsClick(sourceScreen)
    }

    /**
     * Unlike the other two links, the cookies link logs no analytics.
     */
    internal fun openSignUpCookies() {
        webViewNavigator.navigateToCookiesPolicy()
    }

    internal fun openSignUpPrivacyPolicy() {
        webViewNavigator.navigateToPrivacyPolicy(R.string.legal_notices_item)
        accountAnalytics.trackPrivacyPolicyClick(sourceScreen)
    }

    /**
     * Logs the switch to login with the screen this form was opened from.
     */
    fun trackLoginClick() {
        accountAnalytics.trackLogin(sourceScreen)
    }
}
