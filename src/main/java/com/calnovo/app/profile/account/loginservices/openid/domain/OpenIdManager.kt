/*
 * Runs the OpenID authorization-code flow with AppAuth. authenticate fetches the issuer's
 * discovery configuration and builds an authorization request with the profile and openid scopes.
 * It keeps the configuration and the PKCE code verifier in fields and then opens the authorization
 * screen for a result. continueAuth must be called afterwards with the returned intent. It takes
 * the code from that intent, exchanges it for tokens, and passes the id token to
 * OpenIdInteractor.signIn, reporting the outcome as a Boolean. The token request clears both
 * fields, so calling continueAuth again without a new authenticate reports false.
 */
package com.calnovo.app.profile.account.loginservices.openid.domain

import android.app.Application
import android.content.Intent
import android.net.Uri
import configuration.ConfigurationRepository
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.core.presentation.coroutine.CoroutineDispatchers
import com.calnovo.core.presentation.coroutine.launchTask
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import timber.log.Timber

class OpenIdManager @Inject constructor(
    private val application: Application,
    private val configurationRepository: ConfigurationRepository,
    private val dispatcher: NavigationDispatcher,
    private val openIdInteractor: OpenIdInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
){

    /**
     * Verifier created by the AuthorizationRequest builder; the token exchange must send it so the
     * server can match it against the challenge in the authorization request.
     */
    private var codeVerifier: String? = null

    /**
     * Set by a successful discovery and read by retrieveAuthJWK; while it is null, continueAuth
     * cannot exchange a code and reports false.
     */
    internal var serviceConfiguration: AuthorizationServiceConfiguration? = null

    fun authenticate(configurationRetrieved: () -> Unit) {
        AuthorizationServiceConfiguration.fetchFromIssuer(
            Uri.parse(configurationRepository.openidBaseUrl)
        ) { serviceConfig, ex ->
                configurationRetrieved.invoke()
                // configurationRetrieved has already been called, so the caller is notified even
                // on failure; in that case the error is only logged and no authorization screen
                // opens.
                if (ex != null && serviceConfig == null) {
                    Timber.e("Error RetrieveConfigurationCallback: ${ex.message}")
                    return@fetchFromIssuer
                }
                serviceConfiguration = serviceConfig
                val clientId = configurationRepository.openidClientId
                val redirectUri = Uri.parse(configurationRepository.openidRedirectUrl)
                val authRequest = AuthorizationRequest
                    .Builder(serviceConfig!!, clientId, "code", redirectUri)
                    .setScopes("profile", "openid")
                    .build()
                // Kept for the later token exchange in retrieveAuthJWK.
                codeVerifier = authRequest.codeVerifier
                launchWebView(authRequest)
        }
    }

    /**
     * Reports false when the intent is null, when it carries no authorization code, or when no id
     * token comes back; it reports true only after signIn completes.
     */
    fun continueAuth(intent: Intent?, result: (Boolean) -> Unit) {
        if (intent != null) {
            /**
             *  Handles the authorization result returned by the web view to get the user id token
             */
            val response = AuthorizationResponse.fromIntent(intent)
            // fromIntent yields null when the intent carries no authorization response, and the
            // code is then null, so the error branch below runs.
            val authCode = response?.authorizationCode
            authCode?.let {
                retrieveAuthJWK(authCode) { token ->
                    if (token != null) {
                        sendTokenToZenith(token, result)
                    } else {
                        result(false)
                    }
                }
            } ?: run {
                // An error or cancellation returned by the authorization screen is extracted from
                // the intent and logged.
                val authException = AuthorizationException.fromIntent(intent)
                if (authException != null) {
                    Timber.e("OpenId Auth request Exception: ${authException.message}")
                }
                result(false)
            }
        } else {
            result(false)
        }
    }

    internal fun launchWebView(authRequest: AuthorizationRequest) {
        // AppAuth builds the intent that opens the authorization page; the result comes back
        // through the dispatcher under the OpenIdInteractor request code.
        dispatcher.startActivityForResult(AuthorizationService(application).getAuthorizationRequestIntent(authRequest),
            OpenIdInteractor.REQUEST_CODE_OPENID_AUTHORIZATION)
    }

    /**
     *  Once web view returns code for user, we request the token to Open id
     */
    internal fun requestToken(req: TokenRequest, clientAuth: ClientAuthentication, onIdTokenReceived: (String?) -> Unit){
        // The callback clears the flow state on success and on failure alike, so each
        // authorization can be exchanged only once.
        AuthorizationService(application).performTokenRequest(req, clientAuth) { response, ex ->
            if (ex != null && response == null) {
                Timber.e("OpenId token request Exception: ${ex.message}")
            }
            serviceConfiguration = null
            codeVerifier = null
            // The id token is null when the request failed or when the response had none.
            onIdTokenReceived.invoke(response?.idToken)
        }
    }

    internal fun retrieveAuthJWK(authCode: String, onIdTokenReceived: (String?) -> Unit) {
        if (serviceConfiguration != null) {
            val clientSecret = configurationRepository.openidClientSecret
            // ClientSecretBasic sends the client id and secret from configuration in an HTTP Basic
            // Authorization header.
            val clientAuth: ClientAuthentication = ClientSecretBasic(clientSecret)
            val clientId = configurationRepository.openidClientId
            val redirectUri = Uri.parse(configurationRepository.openidRedirectUrl)
            val grantType = "authorization_code"
            val tokenRequest = TokenRequest.Builder(serviceConfiguration!!, clientId)
                .setAuthorizationCode(authCode)
                .setCodeVerifier(codeVerifier)
                .setRedirectUri(redirectUri)
                .setGrantType(grantType)
                .build()
            requestToken(tokenRequest, clientAuth, onIdTokenReceived)
        } else {
            // Without discovery configuration no exchange is attempted, and continueAuth reports
            // false.
            onIdTokenReceived(null)
        }
    }

    internal fun sendTokenToZenith(idToken: String, result: (Boolean) -> Unit){
        // result is true only when signIn finishes without an error; any failure in the backend
        // call or in saving the session gives false.
        launchTask({
            openIdInteractor.signIn(idToken)
        }, onSuccess = {
            result(true)
        }, onError = {
            result(false)
        }, coroutineDispatchers = coroutineDispatchers)
    }

}
