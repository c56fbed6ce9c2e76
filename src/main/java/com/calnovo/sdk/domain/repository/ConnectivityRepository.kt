/*
 * Three synchronous checks: any connection, Wi-Fi, or mobile data.
 */
package com.calnovo.sdk.domain.repository

/**
 * The device's current network state.
 */
interface ConnectivityRepository {
    fun isMobileData(): Boolean
    fun isWifi(): Boolean
    fun isConnected(): Boolean
}
