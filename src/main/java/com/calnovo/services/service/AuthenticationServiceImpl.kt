/*
 * Implements the authentication service over the AuthenticationApi taken from ApiModule, and most
 * methods pass the call's result through unwrap, which existing comments show turns error statuses
 * into errors. Injected project and directory ids are added to request bodies, so callers supply
 * only user data. Some calls run inside retryIO, the sync callback poll repeats on its own with
 * fixed waits, and a few methods return or discard the raw response instead of unwrapping it.
 */
package com.calnovo.services.service

import app.network.api.AuthenticationService
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.core.presentation.coroutine.retryIO
import com.calnovo.services.api.AuthenticationApi
import com.calnovo.services.model.request.ChangePasswordRequestDto
import com.calnovo.services.model.request.CreateDeviceRequestDto
import com.calnovo.services.model.request.ExternalSyncDto
import com.calnovo.services.model.request.ForgotPasswordRequestDto
import com.calnovo.services.model.request.MergeUserRequestDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.request.PreferencesDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import app.api.ApiModule
import response.unwrap

class AuthenticationServiceImpl @Inject constructor(
    retrofitAdapter: ApiModule,
    @Named("projectId") private val projectId: Int,
    @Named("directoryId") private val directoryId: Int,
    @Named("applicationId") private val applicationId: Int
) : AuthenticationService {

    /**
     * Read once at construction; every method below shares this instance.
     */
    private val authenticationApi: AuthenticationApi = retrofitAdapter.authenticationApi

    /**
     * Unlike the account and preference calls further down, this one is not wrapped in retryIO, so
     * it makes a single request.
     */
    override suspend fun userInfo(userId: Long): UserResponseDto = unwrap(authenticationApi.userInfo(userId))

    override suspend fun forgotPassword(usernameOrEmail: String) {
        // The injected projectId and directoryId go into the body, so the caller passes only the
        // username or email.
        unwrap(authenticationApi.forgotPassword(ForgotPasswordRequestDto(projectId, directoryId, usernameOrEmail)))
    }

    override suspend fun verifyIdentity(userId: Int, token: String): RemoteUserDto =
        unwrap(authenticationApi.validateRemoteUser(userId, token))

    override suspend fun changePassword(
        usernameOrEmail: String,
        currentPassword: String,
        newPassword: String
    ): UserResponseDto = unwrap(
        authenticationApi.changePassword(
            ChangePasswordRequestDto(projectId, directoryId, usernameOrEmail, currentPassword, newPassword)
        )
    )

    /**
     * Returns the raw API response without unwrap, so error statuses reach the caller
     * unconverted.
     */
    override suspend fun changePassword(
        usernameOrEmail: String,
        currentPassword: String,
        newPassword: String,
        externalSyncToken: String
    ) = authenticationApi.callSyncTrigger(
        ExternalSyncDto(usernameOrEmail, currentPassword, newPassword, externalSyncToken)
    )

    /**
     * If no attempt returns 200 or 202, the method still returns normally after the fourth request
     * and throws nothing of its own.
     */
    override suspend fun sendVerificationEmail(token: String) {
        val maxRetries = 4
        // With 4 attempts and no wait after the last one, there are at most 3 waits of 5 seconds,
        // which is 15 seconds plus request time.
        val initialDelay = 5_000L

        // Polls the sync callback until it reports success, waiting between attempts
        for (attempt in 0..<maxRetries) {
            val response = authenticationApi.getRemoteSyncCallbackResponse(token)
            // The response is not unwrapped, so an error status does not throw here and simply
            // leads to another attempt.
            if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_ACCEPTED) return
            if (attempt != maxRetries - 1) delay(initialDelay)
        }
    }

    /**
     * The request and its unwrap both sit inside the retryIO block, so any repeat that retryIO
     * makes sends a new request.
     */
    override suspend fun getZenithAccountId(googleEmail: String) = retryIO {
        unwrap(authenticationApi.getZenithAccountId(googleEmail))
    }

    override suspend fun createZenithAccountId(platform: String): DeviceDto {
        // The timestamp is built once before retryIO, so every repeat sends the same dateCreated.
        val now = Calendar.getInstance().time
        val date = formatDate(now)
        // The platform string fills both platform and deviceFingerprint.
        val requestDto = CreateDeviceRequestDto(
            platform = platform,
            dateCreated = date,
            type = "android 1.53.4",
            deviceFingerprint = platform,
            status = 1
        )

        return retryIO {
            unwrap(authenticationApi.createZenithAccountId(requestDto))
        }
    }

    /**
     * Uses a fixed locale for Latin digits and the device's default time zone, so the offset in
     * the string depends on device settings. For example, "2024-03-05T14:07:09+0100" with a UTC+1 zone.
     */
    private fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
        .format(date)

    /**
     * The merge response is discarded and not passed through unwrap, so a failed status is
     * not turned into an error here.
     */
    override suspend fun checkEntitlement(dataId: Long, accountId: Long, productId: Int) {
        // The three ids are sent as given and are not checked here.
        val mergeUserRequestDto = MergeUserRequestDto(dataId, accountId, productId)
        authenticationApi.mergeUsers(mergeUserRequestDto)
    }

    /**
     * The projectId parameter shadows the injected field, so this call uses the caller's value,
     * not the injected one.
     */
    @Throws(CalnovoException::class)
    override suspend fun removeDevice(projectId: Int, userId: Long, zsin: String): Any {
        // The zsin value is sent as a user preference through setUserPreferences.
        val preferencesDto = PreferencesDto(zsin)
        return retryIO {
            unwrap(authenticationApi.setUserPreferences(projectId, userId, preferencesDto))
        }
    }

    /**
     * Unlike removeDevice, this uses the injected projectId field.
     */
    @Throws(CalnovoException::class)
    override suspend fun getNotificationPreferences(userId: Long) = retryIO {
        unwrap(authenticationApi.getNotificationPreferences(projectId, userId))
    }

    /**
     * The caller's preferences are sent unchanged, with the injected projectId.
     */
    @Throws(CalnovoException::class)
    override suspend fun updateNotificationPreferences(
        userId: Long,
        notificationPreferencesRequestDto: NotificationPreferencesRequestDto
    ) = retryIO {
        unwrap(authenticationApi.setNotificationPreferences(projectId, userId, notificationPreferencesRequestDto))
    }
}
