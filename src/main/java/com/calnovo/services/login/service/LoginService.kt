/*
 * Sends login requests to a backend API, passing the injected project id with each request.
 * OpenID, Auth0 and Facebook logins return the response directly and let failures propagate to the
 * caller. Password and Gigya logins wrap every outcome in a sealed result type instead. For those
 * two, an HTTP 401 with a body is parsed as an authentication error, and its code picks a specific
 * result; anything else becomes UnexpectedError.
 */
package com.calnovo.services.login.service

import app.api.ApiModule
import app.auth.model.Auth0LoginRequest
import app.auth.model.FacebookLoginRequest
import app.auth.model.GigyaLoginRequest
import app.auth.model.LoginRequest
import app.auth.model.LoginResponse
import app.auth.model.OpenIdLoginRequest
import com.google.gson.Gson
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.login.api.LoginApi
import javax.inject.Inject
import javax.inject.Named
import network.await
import retrofit2.HttpException

class LoginService @Inject constructor(
    retrofitAdapter: ApiModule,
    @Named("projectId") private val projectId: Int
) {

    /**
     * Read once at construction and shared by all login calls.
     */
    private val loginApi = retrofitAdapter.loginApi

    /**
     * Any failure from await is thrown to the caller rather than wrapped in a result.
     */
    suspend fun openIdLogin(
        loginRequest: OpenIdLoginRequest
    ): LoginResponse = loginApi.openIdLogin(projectId, loginRequest).await()

    suspend fun login(loginRequest: LoginRequest): LoginResult {
        return try {
            val response = loginApi.login(projectId, loginRequest).await()
            LoginResult.Success(response)
        } catch (httpException: HttpException) {
            val errorBody = httpException.response()?.errorBody()
            // Only a 401 that has a body is inspected. Any other status, or a missing body, goes
            // straight to UnexpectedError carrying the HttpException.
            return if (httpException.code() == 401 && errorBody != null) {
                val exception = runCatching { Gson().fromJson(
                    errorBody.string(),
                    CalnovoErrorType.AuthenticationException::class.java
                ) }.getOrNull()
                // Backend error codes carried in the 401 response body
                when (exception?.getCode()) {
                    // For example, a 401 body whose code is 1020100016 becomes UnverifiedAccount.
                    // A null parse result or an unmapped code keeps the original HttpException.
                    1020100016 -> LoginResult.UnverifiedAccount
                    1020100017 -> LoginResult.UnknownAccount
                    1020100002 -> LoginResult.InvalidCredentials
                    else -> LoginResult.UnexpectedError(httpException)
                }
            } else LoginResult.UnexpectedError(httpException)
        } catch (exception: Exception) {
            // Any other failure becomes UnexpectedError instead of escaping (a malformed error body
            // is reported as UnexpectedError above), so callers only need to handle LoginResult
            // values.
            LoginResult.UnexpectedError(exception)
        }
    }

    /**
     * Like openIdLogin, this returns the response directly and propagates failures.
     */
    suspend fun auth0Login(
        auth0LoginRequest: Auth0LoginRequest
    ): LoginResponse =
        loginApi.auth0Login(projectId, auth0LoginRequest).await()

    suspend fun facebookLogin(
        facebookLoginRequest: FacebookLoginRequest
    ): LoginResponse =
        loginApi.facebookLogin(projectId, facebookLoginRequest).await()

    suspend fun gigyaLogin(
        gigyaLoginRequest: GigyaLoginRequest
    ): GigyaLoginResult {
        // Uses the same 401 handling as login, but with a different code mapping.
        return try {
            GigyaLoginResult.Success(
                loginApi.gigyaLogin(projectId, gigyaLoginRequest).await()
            )
        } catch (httpException: HttpException) {
            val errorBody = httpException.response()?.errorBody()
            return if (httpException.code() == 401 && errorBody != null) {
                // Reading and parsing both run inside runCatching, so an unreadable or malformed
                // body gives null and lands in the else branch.
                val exception = runCatching { Gson().fromJson(
                    errorBody.string(),
                    CalnovoErrorType.AuthenticationException::class.java
                ) }.getOrNull()
                // Backend error codes carried in the 401 response body
                when (exception?.getCode()) {
                    1020100017 -> GigyaLoginResult.UnknownAccount
                    // 1020100002, which login maps to InvalidCredentials, has no case here and so
                    // becomes UnexpectedError.
                    1020100001 -> GigyaLoginResult.ExpiredSession
                    else -> GigyaLoginResult.UnexpectedError(httpException)
                }
            } else GigyaLoginResult.UnexpectedError(httpException)
        } catch (exception: Exception) {
            // Non-HTTP failures are wrapped too, so callers only handle GigyaLoginResult values.
            GigyaLoginResult.UnexpectedError(exception)
        }
    }

    /**
     * Outcomes of login; a when over these cases covers every result the method returns.
     */
    sealed class LoginResult {
        data class Success(
            val loginResponse: LoginResponse
        ) : LoginResult()

        object InvalidCredentials : LoginResult()
        object UnverifiedAccount : LoginResult()
        object UnknownAccount : LoginResult()
        /**
         * Holds either the HttpException from an unmapped response or any other exception thrown
         * during the call.
         */
        data class UnexpectedError(
            val error: Exception
        ) : LoginResult()
    }

    /**
     * Outcomes of gigyaLogin. Unlike LoginResult, it has no InvalidCredentials or
     * UnverifiedAccount, and it adds ExpiredSession.
     */
    sealed class GigyaLoginResult {
        data class Success(
            val loginResponse: LoginResponse
        ) : GigyaLoginResult()

        object ExpiredSession : GigyaLoginResult()
        object UnknownAccount : GigyaLoginResult()
        data class UnexpectedError(
            val error: Exception
        ) : GigyaLoginResult()
    }
}
