/*
 * Checks whether a partially registered user exists, by account id or by email, and sends the view
 * to sign-up or sign-in. Each validate call shows loading, runs the AccountVerifier lookup through
 * runTask on the injected dispatchers, and hides loading on both success and error before acting.
 * A non-null result is routed by registrationStatus in handlePartialUser or handlePartialEmail.
 * Failures go through handleZenithVerificationException, which maps API codes and network errors
 * to view messages. The presenter also asks the authentication configuration for extra sign-up
 * options and tracks the screen.
 */
package com.calnovo.app.profile.account.partialregister.presentation

import app.analytics3.AccountAnalytics
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.presenter.TaskPresenter
import com.calnovo.services.model.response.RemoteUserDto
import app.session.prefs.UserPreferences
import app.account.verification.AccountVerifier
import javax.inject.Inject
import javax.inject.Named

class PartialSignUpPresenter @Inject constructor(
    private val view: PartialUserSignUpView,
    private val partialSignUpInteractor: AccountVerifier,
    private val userManagerRepository: UserPreferences,
    @param:Named("directoryId") private val directoryId: Int,
    private val accountAnalytics: AccountAnalytics,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskPresenter(), PartialUserSignUpPresenter {

    // Registration status 0 leads to sign-up, 1 to sign-in
    private fun handlePartialUser(
        input: String,
        remoteUserDto: RemoteUserDto
    ) {
        // Statuses other than 0 and 1 match no branch, so the view gets no navigation call even
        // though loading has already been hidden.
        when (remoteUserDto.registrationStatus) {
            0 -> {
                // Example: input "A123" with an empty returned email opens sign-up with only the
                // account id; a non-empty email prefills both.
                if (remoteUserDto.email.isEmpty()) {
                    view.goToSignUpWithPrefilledAccountId(input)
                } else {
                    view.goToSignUpWithPrefilledAccountIdAndEmail(input, remoteUserDto.email)
                }
            }

            1 -> {
                // Sign-in is prefilled with the email from the lookup result, not with the account
                // id that was typed.
                view.goToSignIn(remoteUserDto.email)
            }
        }
    }

    private fun handlePartialEmail(
        input: String,
        remoteUserDto: RemoteUserDto
    ) {
        when (remoteUserDto.registrationStatus) {
            0 -> {
                view.goToSignUpWithPrefilledEmail(input)
            }

            1 -> {
                // Unlike the account-id path, sign-in here is prefilled with the typed email
                // rather than a value from the response.
                view.goToSignIn(input)
            }
        }
    }

    override fun getAuthExtraOptions() {
        val items = authenticationConfigurationInteractor.getAuthViewTypeSignUpZenith()
        // An empty list hides the extra options; otherwise the list is passed to the view
        // unchanged.
        if (items.isNotEmpty()) {
            view.addExtraAuthOptions(items)
        } else {
            view.hideExtraAuthOptions()
        }
    }

    override fun trackScreen() {
        accountAnalytics.trackPartialRegisterScreen()
    }

    override fun validatePartialAccountId(accountId: String) {
        view.showLoading()
        // A null result hides loading and then does nothing more. The typed accountId, not a value
        // from the response, is what gets prefilled.
        runTask(
            { partialSignUpInteractor.verifyIdentity(directoryId, accountId) },
            onSuccess = {
                view.hideLoading()
                it?.let { user -> handlePartialUser(accountId, user) }
            },
            onError = {
                view.hideLoading()
                handleZenithVerificationException(it)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }

    private fun handleZenithVerificationException(e: Throwable) {
        // Errors other than ApiError and NetworkError fall through to onUnexpectedError.
        when (e) {
            is CalnovoErrorType.ApiError -> {
                // The two listed codes both show the same unregistered message; any other API code
                // counts as unexpected.
                when (e.zenithCode) {
                    "004.008.007" ->
                        view.showUnregisteredInfoMessage()

                    "002.002.012" ->
                        view.showUnregisteredInfoMessage()

                    else ->
                        view.onUnexpectedError()
                }
            }
            is CalnovoErrorType.NetworkError -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    /**
     * Works like validatePartialAccountId but routes the result through handlePartialEmail; errors
     * use the same mapping.
     */
    override fun validatePartialEmail(email: String) {
        view.showLoading()
        // Email lookup uses the stored cydenex id, while account-id lookup uses the injected
        // directory id.
        runTask(
            { partialSignUpInteractor.verifyEmail(userManagerRepository.getCydenexId(), email) },
            onSuccess = {
                view.hideLoading()
                it?.let { user -> handlePartialEmail(email, user) }
            },
            onError = {
                view.hideLoading()
                handleZenithVerificationException(it)
            },
            coroutineDispatchers = coroutineDispatchers,
        )
    }
}
