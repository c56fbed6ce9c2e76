/*
 * Holds one process-wide set of identifying values that callers fill through setters and later
 * read back as one map keyed by the Params names. Every string field starts empty and device
 * starts null. Each setter overwrites the earlier value, so toMap reflects whatever was set last
 * before the call. No setter has to run before toMap.
 */
package com.calnovo.analytics.data.configuration

import app.analytics2.DeviceType

object AnalyticsConfiguration {

    private var userId: String = ""
    /**
     * Stays null until setDevice gets a device, and setDevice(null) clears it again; toMap then
     * writes a null DeviceType entry instead of dropping the key.
     */
    private var device: DeviceType? = null
    private var cydenexId: String = ""
    private var projectId: String = ""
    private var applicationId: String = ""
    private var remoteIdentifier: String = ""
    private var accountId: String = ""
    private var subscriberId: String = ""
    private var regionId: String = ""
    private var timestamp: String = ""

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

    fun setAccountId(value: String) {
        accountId = value
    }

    fun setSubscriberId(value: String) {
        subscriberId = value
    }

    fun setRegionId(value: String) {
        regionId = value
    }

    fun setTimestamp(value: String) {
        timestamp = value
    }

    /**
     * Builds a new map on each call, so later setter calls leave an already returned map
     * unchanged. All ten keys are always present, and unset string fields appear as empty strings.
     */
    fun toMap(): HashMap<String, String?> {
        return hashMapOf(
            Params.USER_ID.value to userId,
            Params.CYDENEX_ID.value to cydenexId,
            Params.PROJECT_ID.value to projectId,
            Params.APPLICATION_ID.value to applicationId,
            Params.DEVICE_TYPE.value to device?.getName(),
            Params.REMOTE_IDENTIFIER.value to remoteIdentifier,
            Params.ACCOUNT_ID.value to accountId,
            Params.SUBSCRIBER_ID.value to subscriberId,
            Params.REGION_ID.value to regionId,
            Params.TIMESTAMP.value to timestamp
        )
    }

    /**
     * These value strings are the exact keys toMap writes, so renaming one changes the key that
     * consumers of the map receive.
     */
    enum class Params(val value: String) {
        USER_ID("UserId"),
        CYDENEX_ID("CydenexId"),
        PROJECT_ID("ProjectId"),
        APPLICATION_ID("ApplicationId"),
        DEVICE_TYPE("DeviceType"),
        REMOTE_IDENTIFIER("RemoteIdentifier"),
        ACCOUNT_ID("AccountId"),
        SUBSCRIBER_ID("SubscriberId"),
        REGION_ID("RegionId"),
        TIMESTAMP("Timestamp")
    }
}
