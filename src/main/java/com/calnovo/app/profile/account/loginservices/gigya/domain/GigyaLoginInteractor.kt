/*
 * Performs password sign-in in two stages. The credentials go to the Gigya authentication service,
 * and its response is exchanged for a Zenith login together with the application id and directory
 * id from integer resources and the device info. Only a successful Zenith login records the user
 * through legacySignInInteractor and saves the token with the inherited saveUserToken. Every other
 * result is mapped to a LoginResult and nothing is stored. The class also supplies the sign-up
 * options it offers and the text overrides for the sign-in screen.
 */
package com.calnovo.app.profile.account.loginservices.gigya.domain

import android.app.Application
import app.auth.model.toGigyaLoginRequest
import app.device.info.DeviceInfoProvider
import app.mapper.toDomain
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.base.domain.AuthenticationConfigurationInteractor
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor
import com.calnovo.app.profile.account.login.domain.PasswordLoginInteractor.LoginResult
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.gigya.AuthenticationService
import com.calnovo.services.login.service.LoginService
import javax.inject.Inject

class GigyaLoginInteractor @Inject constructor(
    private val application: Application,
    tokenInteractor: TokenInteractor,
    private val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
    private val gigyaAuthenticationService: AuthenticationService,
    private val loginService: LoginService,
    private val legacySignInInteractor: LegacySignInInteractor,
    private val deviceRepository: DeviceInfoProvider
) : PasswordLoginInteractor(tokenInteractor) {

    override fun getProperAuthOptions(): List<Int> {
        return authenticationConfigurationInteractor.getAuthViewTypeSignUpGigya()
    }

    /**
     * Exceptions from the Gigya sign-in or from the Zenith call are not caught here, so they reach
     * the caller before any user or token is saved.
     */
    override suspend fun performSignIn(email: String, password: String): LoginResult {
        val gigyaSignInResponse = gigyaAuthenticationService.signIn(email, password)

        val directoryId = application.resources.getInteger(R.integer.zenith_directory_id)

        val gigyaLoginRequest = gigyaSignInResponse.toGigyaLoginRequest(
            application.resources.getInteger(R.integer.zenith_application_id),
            directoryId,
            deviceRepository.getDeviceInfo().toDomain()
        )

        return when (val zenithLoginResult = loginService.gigyaLogin(gigyaLoginRequest)) {
            is LoginService.GigyaLoginResult.Success -> {
                val user = zenithLoginResult.loginResponse.run {
                    // A userId that does not parse as a Long, such as "abc", becomes id 0, while
                    // "42" becomes 42.
                    UserTable(
                        id = userId.toLongOrNull() ?: 0L,
                    )
                }
                legacySignInInteractor.decorateSignIn(
                    user,
                    "Gigya"
                )
                // This runs after decorateSignIn, so the token is stored only once that call has
                // returned.
                saveUserToken(zenithLoginResult.loginResponse)
                LoginResult.SignedIn
            }
            LoginService.GigyaLoginResult.ExpiredSession -> LoginResult.WrongCredentials
            LoginService.GigyaLoginResult.UnknownAccount -> LoginResult.AccountLocked
            is LoginService.GigyaLoginResult.UnexpectedError -> LoginResult.UnexpectedError(
                zenithLoginResult.error
            )
        }
    }

    /**
     * Covers six sign-in screen strings, from the title through the forgot-password label.
     */
    override fun overrideTexts(): HashMap<AccountState, Int> {
        return hashMapOf(
            AccountState.SignInTitle to R.string.gigya_sign_in_title,
            AccountState.SignInText to R.string.gigya_sign_in_text,
            AccountState.SignInButton to R.string.gigya_sign_in_button,
            AccountState.EmailHint to R.string.gigya_email_hint,
            AccountState.PasswordHint to R.string.gigya_password_hint,
            AccountState.ForgotPasswordLabel to R.string.gigya_forgot_password_label
        )
    }
}
