/*
 * Device identity and type values gathered by DeviceInfoProvider.
 */
package app.device.info

data class DeviceInfo(
    val fingerprint: String,
    val deviceName: String,
    val clientType: String,
    val deviceType: String
)
