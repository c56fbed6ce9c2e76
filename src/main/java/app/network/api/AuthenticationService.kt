/*
 * Declares the account calls of the identity service as suspend functions: entitlement check,
 * password reset and change, identity verification, device removal, user info, notification
 * preferences and device account ids. Only removeDevice and the two notification-preference calls
 * declare CalnovoException.
 */
package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response

/**
 * Account calls of the identity service.
 */
@Suppress("TooManyFunctions")
interface AuthenticationService {

    /**
     * Has no return value, so any outcome other than normal completion reaches the caller only as
     * an exception.
     */
    suspend fun checkEntitlement(
        dataId: Long,
        accountId: Long,
        productId: Int
    )

    suspend fun forgotPassword(
        usernameOrEmail: String
    )

    /**
     * AccountVerifier passes a password as the token. The result is non-null here, though
     * AccountVerifier exposes it as nullable.
     */
    suspend fun verifyIdentity(
        userId: Int,
        token: String
    ): RemoteUserDto

    /**
     * Two overloads share this name. This one returns the parsed UserResponseDto. The
     * four-argument one also takes an external sync token and returns the raw retrofit Response,
     * whose status its caller must check itself.
     */
    suspend fun changePassword(
        usernameOrEmail: String,
        currentPassword: String,
        newPassword: String
    ): UserResponseDto

    /**
     * Triggers the external (fulfilment house) account sync; the raw reply is returned.
     */
    suspend fun changePassword(
        usernameOrEmail: String,
        currentPassword: String,
        newPassword: String,
        externalSyncToken: String
    ): Response<Unit>

    /**
     * Polls the external sync callback until it reports success.
     */
    suspend fun sendVerificationEmail(
        token: String
    )

    /**
     * Stores the user's preferences (zsin) for the project.
     */
    @Throws(CalnovoException::class)
    suspend fun removeDevice(
        projectId: Int,
        userId: Long,
        zsin: String
    ): Any

    /**
     * Fetched by a Long user id, unlike verifyIdentity, which takes an Int.
     */
    suspend fun userInfo(
        userId: Long
    ): UserResponseDto

    @Throws(CalnovoException::class)
    suspend fun getNotificationPreferences(
        userId: Long
    ): NotificationPreferencesDto

    @Throws(CalnovoException::class)
    suspend fun updateNotificationPreferences(
        userId: Long,
        notificationPreferencesRequestDto: NotificationPreferencesRequestDto
    ): Any

    /**
     * Looks up by an email and returns a list of DeviceDto. createZenithAccountId instead builds a
     * single one from only a platform string.
     */
    suspend fun getZenithAccountId(
        googleEmail: String
    ): List<DeviceDto>

    suspend fun createZenithAccountId(
        platform: String
    ): DeviceDto
}
