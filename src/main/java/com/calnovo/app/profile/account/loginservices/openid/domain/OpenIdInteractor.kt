/*
 * Signs a user in to the backend with an OpenID id token. signIn builds a login request from an
 * application id resource, the token and the device info, and sends it through the login service.
 * It then passes a user record to the legacy sign-in flow with the label "OpenId" and saves the
 * token from the response.
 */
package com.calnovo.app.profile.account.loginservices.openid.domain

import android.app.Application
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.LoginContract
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.login.service.LoginService
import app.device.info.DeviceInfoProvider
import app.auth.model.LoginResponse
import app.auth.model.OpenIdLoginRequest
import app.mapper.toDomain
import javax.inject.Inject

class OpenIdInteractor @Inject constructor(
    private val application: Application,
    private val loginService: LoginService,
    private val deviceRepository: DeviceInfoProvider,
    private val legacySignInInteractor: LegacySignInInteractor,
    override val tokenInteractor: TokenInteractor,
) : LoginContract {

    companion object {
        /**
         * Request code that OpenIdManager passes when it starts the authorization screen for a
         * result, so the returned result can be matched to this flow.
         */
        val REQUEST_CODE_OPENID_AUTHORIZATION = 1523492
    }

    suspend fun signIn(idToken: String) {
        val request = OpenIdLoginRequest(
            application.resources.getInteger(R.integer.zenith_application_id),
            idToken,
            deviceRepository.getDeviceInfo().toDomain()
        )
        val loginResponse: LoginResponse = loginService.openIdLogin(request)
        // A userId that does not parse as a Long, for example "abc", becomes user id 0 instead of
        // throwing.
        val userTable = UserTable(loginResponse.userId.toLongOrNull() ?: 0L)
        legacySignInInteractor.decorateSignIn(userTable, "OpenId")
        // This runs only after decorateSignIn returns, and any exception from the service call or
        // from either step propagates to the caller.
        saveUserToken(loginResponse)
    }

    override fun getProperAuthOptions(): List<Int> = listOf()

    override fun overrideTexts(): Map<AccountState, Int> = mapOf()
}
