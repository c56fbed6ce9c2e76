package app.network.api

import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.request.NotificationPreferencesDto
import com.calnovo.services.model.request.NotificationPreferencesRequestDto
import com.calnovo.services.model.response.DeviceDto
import com.calnovo.services.model.response.RemoteUserDto
import com.calnovo.services.model.response.UserResponseDto
import retrofit2.Response

/**
 * Account, device and notification calls; only some declare CalnovoException.
 */
interface AuthenticationService {
    suspend fun checkEntitlement(
        userId: Long,
        date: Long,
        cydenexId: Int
    )

    suspend fun forgotPassword(
        email: String
    )


    suspend fun verifyIdentity(
        cydenexId: Int,
        email: String
    ): RemoteUserDto

    /**
     * A null result is allowed, so callers must handle registration without a user body.
     */
    suspend fun registerUser(
        email: String,
        password: String,
        locale: String
    ): UserResponseDto?


    suspend fun sendVerificationEmail(
        email: String
    )

    @Throws(CalnovoException::class)
    suspend fun removeDevice(
        cydenexId: Int,
        userId: Long,
        deviceId: String
    ): Any

    suspend fun userInfo(
        userId: Long
    ): UserResponseDto?

    @Throws(CalnovoException::class)
    suspend fun getNotificationPreferences(
        userId: Long
    ): NotificationPreferencesDto

    @Throws(CalnovoException::class)
    suspend fun updateNotificationPreferences(
        userId: Long,
        body: NotificationPreferencesRequestDto
    ): Any

    /**
     * The raw Response is returned so callers can read the HTTP status themselves.
     */
    suspend fun changePassword(
        currentPass: String,
        newPass: String,
        newPassMatch: String,
        uname: String
    ): Response<Any>

    /**
     * The token is sent and a list of devices comes back.
     */
    suspend fun getZenithAccountId(
        zenithToken: String
    ): List<DeviceDto>

    suspend fun getDevice(
        deviceToken: String
    ): DeviceDto
}
