/*
 * Builds the Gigya login request body from a Gigya account, plus application, directory and device
 * values that the caller supplies.
 */
package app.auth.model

import app.network.model.DeviceDetails

fun GigyaAccountData.toGigyaLoginRequest(
    applicationId: Int,
    directoryId: Int,
    deviceInfo: DeviceDetails
): GigyaLoginRequest {
    // Missing account fields become empty strings and a missing signature timestamp becomes -1, so
    // a request is still built from an incomplete account.
    return GigyaLoginRequest(
        applicationId = applicationId,
        uid = uid ?: "",
        uidSignature = uidSignature ?: "",
        signatureTimestamp = signatureTimestamp ?: -1L,
        firstName = profile?.firstName ?: "",
        lastName = profile?.lastName ?: "",
        directoryId = directoryId,
        device = deviceInfo
    )
}
