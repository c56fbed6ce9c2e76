package com.calnovo.services.login.api

import app.auth.model.Auth0LoginRequest
import app.auth.model.FacebookLoginRequest
import app.auth.model.GigyaLoginRequest
import app.auth.model.LoginRequest
import app.auth.model.LoginResponse
import app.auth.model.OpenIdLoginRequest
import app.network.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Defines the login interfaces.
 */
interface LoginApi {

    /**
     * Login with user credentials.
     *
     * @param request LoginRequest.
     * @return [Response] with [LoginResponse] body.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/user")
    suspend fun login(
        @Path("project_id") projectId: Int,
        @Body request: LoginRequest
    ): Response<LoginResponse>

    /**
     * Attempt to authenticate user with Facebook.
     *
     * @param request FacebookLoginRequest
     * @return [Response] with [LoginResponse] body.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/facebook")
    suspend fun facebookLogin(
        @Path("project_id") projectId: Int,
        @Body request: FacebookLoginRequest
    ): Response<LoginResponse>

    /**
     * Attempt to authenticate user with Auth0 authentication flow.
     *
     * @param request Auth0LoginRequest
     * @return [Response] with [LoginResponse] body.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/auth0")
    suspend fun auth0Login(
        @Path("project_id") projectId: Int,
        @Body request: Auth0LoginRequest
    ): Response<LoginResponse>

    /**
     * Attempt to authenticate user with
     * a specific openId authentication flow.
     *
     * @param request OpenIdLoginRequest
     * @return [Response] with [LoginResponse] body.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/open-id")
    suspend fun openIdLogin(
        @Path("project_id") projectId: Int,
        @Body request: OpenIdLoginRequest
    ): Response<LoginResponse>

    /**
     * Attempt to authenticate user with Gigya.
     *
     * @param request GigyaLoginRequest
     * @return [Response] with [LoginResponse] body.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/gigya")
    suspend fun gigyaLogin(
        @Path("project_id") projectId: Int,
        @Body request: GigyaLoginRequest
    ): Response<LoginResponse>
}
