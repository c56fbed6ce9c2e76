/*
 * Logs a user in with a Facebook access token. It builds a request from app and device data and
 * sends it to the login service. It then looks up the email, records the sign-in as social and
 * stores the returned token. No extra auth options or text overrides are supplied, and login state
 * and logout go straight to the repository.
 */
package com.calnovo.app.profile.account.loginservices.facebook.domain

import android.app.Application
import app.auth.model.FacebookLoginRequest
import app.auth.model.LoginResponse
import app.device.info.DeviceInfoProvider
import app.mapper.toDomain
import app.network.api.AuthenticationService
import app.session.prefs.UserPreferences
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.LoginContract
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.service.LoginService
import javax.inject.Inject

class FacebookLoginInteractor @Inject constructor(
    private val application: Application,
    private val deviceRepository: DeviceInfoProvider,
    override val tokenInteractor: TokenInteractor,
    private val loginService: LoginService,
    private val userManagerRepository: UserPreferences,
    private val facebookLoginRepository: FacebookLoginRepository,
    private val legacySignInInteractor: LegacySignInInteractor,
    private val authenticationService: AuthenticationService
) : LoginContract {

    override fun getProperAuthOptions(): List<Int> = listOf()

    private fun getFacebookLoginRequest(accessToken: String?): FacebookLoginRequest =
        FacebookLoginRequest(
            application.resources.getInteger(R.integer.zenith_application_id),
            userManagerRepository.getCydenexId(),
            accessToken.orEmpty(),
            deviceRepository.getDeviceInfo().toDomain()
        )

    fun isUserLogged(): Boolean = facebookLoginRepository.isUserLogged()

    override fun overrideTexts(): Map<AccountState, Int> = mapOf()

    suspend fun loginUser(accessToken: String?) {
        val request = getFacebookLoginRequest(accessToken)
        val loginResponse: LoginResponse = loginService.facebookLogin(request)
        // A non-numeric user id gives null: "42" becomes 42 and triggers the email lookup, while
        // "abc" skips it and stores user 0 with no email.
        val userId = loginResponse.userId.toLongOrNull()
        val email = userId?.let {
            authenticationService.userInfo(
                it
            ).email
        }
        val userTable = UserTable(userId ?: 0L, email)
        legacySignInInteractor.decorateSignIn(userTable, "Social")
        // The token is saved only after decorateSignIn returns, so an exception from any earlier
        // call stops the flow before this line.
        saveUserToken(loginResponse)
    }

    fun logoutUser() = facebookLoginRepository.logoutUser()

}
