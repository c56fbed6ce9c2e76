/*
 * Completes a sign-in from an external auth response. It first writes three values into user
 * preferences, then, when a callback is present, asks the authentication service to send a
 * verification email. It then passes a user record and the FH sign-in type to the legacy sign-in
 * flow and saves the access token last. As a LoginContract it offers no auth options and no text
 * overrides.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.domain

import android.app.Application
import resources.ResourcesRepository
import com.ten.stereophilemag.R
import com.calnovo.app.profile.account.base.domain.AccountState
import com.calnovo.app.profile.account.login.domain.LegacySignInInteractor
import com.calnovo.app.profile.account.login.domain.LoginContract
import com.calnovo.auth.domain.TokenInteractor
import com.calnovo.database_app.model.dao.UserTable
import com.calnovo.services.model.response.ExternalAuthResponseDto
import app.session.prefs.UserPreferences
import app.network.api.AuthenticationService
import app.auth.model.LoginResponse
import remoteid.FhRemoteIdFormatter
import javax.inject.Inject

class FHSignInInteractor @Inject constructor(
  private val application: Application,
  private val authenticationRepository: AuthenticationService,
  private val userManagerRepository: UserPreferences,
  private val legacySignInInteractor: LegacySignInInteractor,
  private val resourcesRepository: ResourcesRepository,
  private val fhRemoteIdFormatter: FhRemoteIdFormatter,
  override val tokenInteractor: TokenInteractor
) : LoginContract {

  suspend fun handleSignIn(dto: ExternalAuthResponseDto) {
    val userId = dto.userId
    // A null remoteIdentifier is formatted from an empty string rather than skipped, so the stored
    // email is overwritten in every case.
    userManagerRepository.setEmail(fhRemoteIdFormatter.format(dto.remoteIdentifier ?: ""))
    userManagerRepository.setCountryCode(dto.externalAppId)
    userManagerRepository.setAccessToken(dto.externalHandler)
    // The callback's leading slash is removed once so it joins a host that ends in a slash without
    // doubling it, e.g. host H/ and callback /v/1 give H/v/1.
    dto.callback?.let {
      val host = resourcesRepository.getString(R.string.zenith_host)
      val callback = it.removePrefix("/")
      val url = "$host$callback"
      authenticationRepository.sendVerificationEmail(url)
    }
    val signInType = application.getString(R.string.an_value_sign_in_type_fh)
    // A userId that does not parse as a Long becomes 0L here, while the saved LoginResponse below
    // still carries the raw string.
    legacySignInInteractor.decorateSignIn(UserTable(userId.toLongOrNull() ?: 0L), signInType)
    saveUserToken(
      LoginResponse(
        accessToken = dto.accessToken,
        expiresIn = dto.expiresIn,
        userId = userId
      )
    )
  }

  override fun getProperAuthOptions(): List<Int> = emptyList()

  override fun overrideTexts(): Map<AccountState, Int> = emptyMap()
}
