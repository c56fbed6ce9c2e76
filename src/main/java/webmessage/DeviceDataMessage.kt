package webmessage

/**
 * Message posted to the fulfilment-house sign-in page with the device the sign-in comes from.
 */
data class DeviceDataMessage(
    val type: String,
    val deviceName: String,
    val fingerprint: String,
    val deviceType: String,
    val clientType: String,
    val complexId: Int
)
