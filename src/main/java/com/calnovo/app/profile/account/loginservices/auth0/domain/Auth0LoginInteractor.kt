/*
 * Performs the Auth0 back-end login and the local steps that follow it. signIn sends a request
 * with the device info to LoginService. It then passes the returned user id to
 * LegacySignInInteractor, records the login in analytics and stores the token. These steps run in
 * sequence, so an exception from any of them skips the ones after it. openAuthenticationScreen is
 * a separate entry point that hands the injected Activity to Auth0LoginRepository.
 */
package com.calnovo.app.profile.account.loginservices.auth0.domain

import analytics.CalnovoAnalyticsRepository
import android.app.Activity
import app.auth.model.Auth0LoginRequest
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.LoginContract
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.service.LoginService
import app.device.info.DeviceInfoProvider
import javax.inject.Inject
import app.mapper.toDomain
import app.session.prefs.UserPreferences

class Auth0LoginInteractor @Inject constructor(
    private val activity: Activity,
    private val auth0LoginRepository: Auth0LoginRepository,
    private val legacySignInInteractor: LegacySignInInteractor,
    private val userManagerRepository: UserPreferences,
    private val calnovoAnalyticsRepository: CalnovoAnalyticsRepository,
    private val deviceRepository: DeviceInfoProvider,
    private val loginService: LoginService,
    override val tokenInteractor: TokenInteractor
) : LoginContract {

    /**
     * No extra auth options or text overrides exist for this service; both contract methods return
     * empty collections.
     */
    override fun getProperAuthOptions(): List<Int> = emptyList()

    fun openAuthenticationScreen() {
        auth0LoginRepository.authenticate(activity)
    }

    override fun overrideTexts(): Map<AccountState, Int> = emptyMap()

    /**
     * Sends two cydenex ids: the one passed in and the one stored in user preferences. Order of
     * later steps: decorate the sign-in, track the login, then save the token.
     */
    suspend fun signIn(cydenexId: Int, uniqueId: String) {
        val login = loginService.auth0Login(
            Auth0LoginRequest(
                cydenexId,
                userManagerRepository.getCydenexId(),
                uniqueId,
                deviceRepository.getDeviceInfo().toDomain()
            )
        )

        // Only the user id is known here; the remaining fields keep their defaults
        val userPart = UserTable(
            id = login.userId.toLongOrNull() ?: 0
        )

        // A userId of "42" yields id 42, while a non-numeric one such as "abc" yields 0; that id
        // is tagged with SIGN_IN_SERVICE.
        legacySignInInteractor.decorateSignIn(userPart, SIGN_IN_SERVICE)
        calnovoAnalyticsRepository.trackLogin(uniqueId)
        // saveUserToken is inherited from LoginContract, which receives tokenInteractor through
        // this class's constructor.
        saveUserToken(login)
    }

    companion object {
        private const val SIGN_IN_SERVICE = "Auth0"
    }
}
