/*
 * Answers network questions from the ConnectivityManager's active network, using a manager
 * obtained once from the given Context at construction.
 */
package com.calnovo.sdk.data.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.calnovo.sdk.domain.repository.ConnectivityRepository

class ConnectivityRepositoryImpl(context: Context) : ConnectivityRepository {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * With no active network, the ?. call yields null, so both type checks return false.
     */
    override fun isMobileData() = connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE

    override fun isWifi() = connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI

    override fun isConnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as connected, and no active network gives
        // false.
        return activeNetwork?.isConnectedOrConnecting ?: false
    }
}
