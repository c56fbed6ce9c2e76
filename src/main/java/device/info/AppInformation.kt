/*
 * Contract for reading app, device, storage, network and locale details, each returned as text.
 */
package device.info

interface AppInformation {
    /**
     * Only the app name may be null.
     */
    fun getAppName(): String?
    fun getPlatform(): String
    fun getDeviceInformation(): String
    fun getAndroidVersion(): String
    fun getDeviceModel(): String
    fun getAppVersion(): String
    fun getCoreVersion(): String
    fun getBatteryLevel(): String
    fun getTotalSpace(): String
    fun getFreeSpace(): String
    fun getNetworkType(): String
    fun getCountryCode(): String
    fun getLanguage(): String
}
