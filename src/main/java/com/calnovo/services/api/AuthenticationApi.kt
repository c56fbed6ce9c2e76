/*
 * Retrofit turns each suspend function into a call on the identity service. Results typed
 * PagedResult are parsed from the body, and a non-2xx status throws HttpException; the
 * Response<Unit> calls instead return the status for the caller to check. Every path starts with
 * "/", so it resolves from the base URL's host and drops any path the base URL carries. Path
 * values are URL-encoded by Retrofit.
 */
package com.calnovo.services.api

import com.calnovo.services.model.request.ChangePasswordRequestDto
import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.ForgotPasswordRequestDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.GenericMetadataDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import response.PagedResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User account endpoints of the identity service.
 */
@Suppress("TooManyFunctions")
interface AuthenticationApi {

    @GET("/identity/v2/users/{user_id}")
    suspend fun userInfo(
        @Path("user_id") userId: Long
    ): PagedResult<UserResponseDto, GenericMetadataDto>

    @POST("/identity/v2/users/forgot_password")
    suspend fun forgotPassword(
        @Body request: ForgotPasswordRequestDto
    ): PagedResult<Any, GenericMetadataDto>

    /**
     * The token travels as a query parameter, for example /identity/v2/users/12/remote?token=abc.
     */
    @GET("/identity/v2/users/{user_id}/remote")
    suspend fun validateRemoteUser(
        @Path("user_id") userId: Int,
        @Query("token") token: String
    ): PagedResult<RemoteUserDto, GenericMetadataDto>

    @POST("/identity/v2/users/change_password")
    suspend fun changePassword(
        @Body request: ChangePasswordRequestDto
    ): PagedResult<UserResponseDto, GenericMetadataDto>

    /**
     * The body is declared Unit, so callers learn only the status from the Response.
     */
    @POST("/identity/v2/external_sync")
    suspend fun callSyncTrigger(
        @Body request: ExternalSyncDto
    ): Response<Unit>

    @GET("/identity/v2/external_sync/{token}")
    suspend fun getRemoteSyncCallbackResponse(
        @Path("token") token: String
    ): Response<Unit>

    /**
     * Looks up devices by the email query and returns a list, while the POST below creates one and
     * returns a single device.
     */
    @GET("/identity/v2/devices")
    suspend fun getZenithAccountId(
        @Query("email") email: String
    ): PagedResult<List<DeviceDto>, GenericMetadataDto>

    @POST("/identity/v2/devices")
    suspend fun createZenithAccountId(
        @Body request: CreateDeviceRequestDto
    ): PagedResult<DeviceDto, GenericMetadataDto>

    @POST("/identity/v2/users/merge")
    suspend fun mergeUsers(
        @Body request: MergeUserRequestDto
    ): PagedResult<Any, GenericMetadataDto>

    /**
     * Both ids go in the path, for example /identity/v2/projects/3/users/12/preferences; the
     * reply's data is typed Any.
     */
    @PUT("/identity/v2/projects/{project_id}/users/{user_id}/preferences")
    suspend fun setUserPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body preferences: PreferencesDto
    ): PagedResult<Any, GenericMetadataDto>

    /**
     * Read and write share one path and differ by method; the write sends a request type but gets
     * back the same NotificationPreferencesDto the read returns.
     */
    @GET("/identity/v2/projects/{project_id}/users/{user_id}/notification_preferences")
    suspend fun getNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long
    ): PagedResult<NotificationPreferencesDto, GenericMetadataDto>

    @PUT("/identity/v2/projects/{project_id}/users/{user_id}/notification_preferences")
    suspend fun setNotificationPreferences(
        @Path("project_id") projectId: Int,
        @Path("user_id") userId: Long,
        @Body preferences: NotificationPreferencesRequestDto
    ): PagedResult<NotificationPreferencesDto, GenericMetadataDto>
}
