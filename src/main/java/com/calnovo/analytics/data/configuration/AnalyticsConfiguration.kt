package com.calnovo.analytics.data.configuration

import app.analytics2.DeviceType

/**
 * Process-wide singleton. A field that was never set is still put into toMap, as an empty string.
 */
object AnalyticsConfiguration {

    private var userId: String = ""
    private var device: DeviceType? = null
    private var cydenexId: String = ""
    private var projectId: String = ""
    private var applicationId: String = ""
    private var remoteIdentifier: String = ""

    fun setUserId(value: String) {
        userId = value
    }

    fun setDevice(value: DeviceType?) {
        device = value
    }

    fun setCydenexId(value: String) {
        cydenexId = value
    }

    fun setProjectId(value: String) {
        projectId = value
    }

    fun setApplicationId(value: String) {
        applicationId = value
    }

    fun setRemoteIdentifier(value: String) {
        remoteIdentifier = value
    }

    /**
     * Builds a new map on every call. The DEVICE_TYPE value is null while no device is set, which
     * is why values are nullable.
     */
    fun toMap(): HashMap<String, String?> {
        return hashMapOf(
            Params.USER_ID.value to userId,
            Params.CYDENEX_ID.value to cydenexId,
            Params.PROJECT_ID.value to projectId,
            Params.APPLICATION_ID.value to applicationId,
            Params.DEVICE_TYPE.value to device?.getName(),
            Params.REMOTE_IDENTIFIER.value to remoteIdentifier
        )
    }

    /**
     * These strings become the map keys, so renaming one changes the emitted key.
     */
    enum class Params(val value: String) {
        USER_ID("UserId"),
        CYDENEX_ID("CydenexId"),
        PROJECT_ID("ProjectId"),
        APPLICATION_ID("ApplicationId"),
        DEVICE_TYPE("DeviceType"),
        REMOTE_IDENTIFIER("RemoteIdentifier")
    }
}
