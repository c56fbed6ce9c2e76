/*
 * Supplies the device's identity and type as a singleton. getDeviceId prefers the system
 * ANDROID_ID and otherwise falls back to a random UUID kept in SharedPreferences, so the fallback
 * stays the same across calls and launches while the preferences exist. getDeviceInfo combines
 * that ID with the model name, a fixed Android client type, and a phone or tablet type read from a
 * boolean resource.
 */
package app.device.info

import android.annotation.SuppressLint
import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import app.res.BoolIds
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DeviceInfoProvider @Inject constructor(
    private val application: Application,
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val DEVICE_ANDROID_CLIENT_TYPE = "Android"
        private const val DEVICE_PHONE_TYPE = "Phone"
        private const val DEVICE_TABLET_TYPE = "Tablet"
        private const val RANDOM_UUID_KEY = "RANDOM_UUID"
    }

    /**
     * Get a stable ID unique to the device where the application is running.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String {
        val androidId = Settings.Secure.getString(
            application.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        // A null or empty ANDROID_ID falls through to the stored UUID path.
        if (!androidId.isNullOrEmpty()) return androidId

        Timber.e("Settings.Secure.ANDROID_ID not found")

        // The first fallback call generates a UUID and saves it with apply, which writes
        // asynchronously. Later calls read the saved value back instead of generating a new one.
        return sharedPreferences.getString(RANDOM_UUID_KEY, null).let {
            if (it.isNullOrEmpty()) {
                UUID.randomUUID().toString().also { newUuid ->
                    sharedPreferences.edit().putString(RANDOM_UUID_KEY, newUuid).apply()
                }
            } else {
                it
            }
        }
    }

    /**
     * The tablet flag comes from the zsdk_isTablet boolean resource rather than from screen
     * measurements, so whichever resource value applies on the device decides between Tablet and
     * Phone.
     */
    fun getDeviceInfo(): DeviceInfo = application.resources.getBoolean(
        BoolIds.zsdk_isTablet
    ).let { isTablet ->
        DeviceInfo(
            fingerprint = getDeviceId(),
            deviceName = Build.MODEL,
            clientType = DEVICE_ANDROID_CLIENT_TYPE,
            deviceType = if (isTablet) DEVICE_TABLET_TYPE else DEVICE_PHONE_TYPE
        )
    }
}
