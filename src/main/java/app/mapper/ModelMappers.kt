/*
 * Copies the four device fields of DeviceInfo, unchanged and matched by name, into the network
 * DeviceDetails model.
 */
package app.mapper

import app.device.info.DeviceInfo
import app.network.model.DeviceDetails

fun DeviceInfo.toDomain(): DeviceDetails {
    return DeviceDetails(
        fingerprint = fingerprint,
        deviceName = deviceName,
        clientType = clientType,
        deviceType = deviceType
    )
}
