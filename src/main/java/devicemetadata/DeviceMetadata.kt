package devicemetadata

/**
 * Facts about the app, the device and the signed-in user, sent with support requests.
 */
data class DeviceMetadata(
    val appName: String?,
    val platform: String,
    val device: String,
    val os: String,
    val deviceModel: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val userId: String,
    val email: String,
    val countryCode: String,
    val language: String,
    val publisher: String,
    val bax: String,
    val pubId: String,
    val authOptions: List<String>
)
