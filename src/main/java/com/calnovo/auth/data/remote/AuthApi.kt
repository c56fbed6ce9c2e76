/*
 * Declares the Retrofit endpoints for getting a client token, renewing a project JWT and posting
 * tracking data. Retrofit generates the implementation, and each suspend call either returns the
 * decoded body or throws on failure.
 */
package com.calnovo.auth.data.remote

import app.network.model.RenewTokenRequest
import app.network.model.TokenResponse
import app.network.model.TrackingRequest
import com.calnovo.services.model.response.GenericMetadataDto
import response.PagedResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {
    /**
     * Sends the credentials as form fields. The path's "oauth" segment makes
     * OauthSkippingInterceptor leave this call without an added token.
     */
    @FormUrlEncoded
    @POST("/oauth/v2/tokens")
    suspend fun clientToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
    ): TokenResponse

    /**
     * The caller passes the whole Authorization value. projectId fills {project_id}, and the token
     * comes back wrapped with metadata in PagedResult.
     */
    @POST("/identity/v3/projects/{project_id}/jwt/renewal")
    suspend fun renewalToken(
        @Path("project_id") projectId: Int,
        @Body body: RenewTokenRequest,
        @Header("Authorization") authorization: String,
    ): PagedResult<TokenResponse, GenericMetadataDto>

    /**
     * Uses the same explicit header and response wrapper as renewalToken.
     */
    @POST("/identity/v3/projects/{project_id}/tracking")
    suspend fun tracking(
        @Path("project_id") projectId: Int,
        @Body body: TrackingRequest,
        @Header("Authorization") authorization: String,
    ): PagedResult<TokenResponse, GenericMetadataDto>
}
