/*
 * Signs a user in with email and password through the login service and turns each service outcome
 * into a password-login result. Each request carries the Zenith application id read from integer
 * resources, plus the device info. On success, a user row is built, the legacy sign-in decoration
 * runs on it, and the returned token is saved before SignedIn is returned. Every other outcome
 * only maps one result type to another.
 */
package com.calnovo.app.profile.account.loginservices.zenith.domain

import android.app.Application
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor.LoginResult
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.service.LoginService
import com.calnovo.services.login.service.LoginService.LoginResult as LoginResult2
import app.device.info.DeviceInfoProvider
import app.auth.model.LoginRequest
import app.mapper.toDomain
import java.io.IOException
import javax.inject.Inject

/**
 * Interactor implementation to perform Zenith credential validations.
 */

class ZenithLoginInteractor @Inject constructor(
    private val application: Application,
    tokenInteractor: TokenInteractor,
    private val deviceRepository: DeviceInfoProvider,
    private val loginService: LoginService,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val legacySignInInteractor: LegacySignInInteractor
) : PasswordLoginInteractor(tokenInteractor) {

    @Throws(IOException::class)
    override suspend fun performSignIn(
        email: String,
        password: String
    ): LoginResult {
        val loginRequest = getLoginRequest(email, password)
        return when (val result = loginService.login(loginRequest)) {
            is LoginResult2.Success -> {
                // A user id that does not parse as a Long, such as "abc", becomes 0L. The email
                // comes from the request, not from the response.
                val profile = UserTable(
                    id = result.loginResponse.userId.toLongOrNull() ?: 0L,
                    email = loginRequest.email
                )
                // Decoration runs before the token is saved. If it throws, no token is stored and
                // SignedIn is never returned.
                legacySignInInteractor.decorateSignIn(profile, "CALNOVO")
                saveUserToken(result.loginResponse)
                LoginResult.SignedIn
            }
            LoginResult2.InvalidCredentials -> LoginResult.WrongCredentials
            // A service UnknownAccount is reported to callers as AccountLocked, not as a missing
            // account.
            LoginResult2.UnknownAccount -> LoginResult.AccountLocked
            LoginResult2.UnverifiedAccount -> LoginResult.NotActivated
            is LoginResult2.UnexpectedError -> LoginResult.UnexpectedError(result.error)
        }
    }

    /**
     * The device info is fetched again on every call and converted to the request's domain form.
     */
    fun getLoginRequest(email: String, password: String): LoginRequest =
        LoginRequest(
            applicationId = application.resources.getInteger(R.integer.zenith_application_id),
            email = email,
            password = password,
            device = deviceRepository.getDeviceInfo().toDomain()
        )

    /**
     * The empty map supplies no per-state text overrides.
     */
    override fun overrideTexts(): Map<AccountState, Int> =
        mapOf()

    /**
     * Login offers the Zenith sign-up view types as its auth options.
     */
    override fun getProperAuthOptions(): List<Int> =
        authenticationConfigurationInteractor.getAuthViewTypeSignUpZenith()
}
