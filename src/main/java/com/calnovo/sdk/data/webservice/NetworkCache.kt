/*
 * Holds one 40 MB OkHttp disk cache in the app's cache directory; it is created lazily on the
 * first get or clear, and clear empties it.
 */
package com.calnovo.sdk.data.webservice

import android.app.Application

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Cache

@Singleton
class NetworkCache @Inject constructor(
    application: Application
) {
    private val cacheDirectory = "ziniosdk_network_cache"
    private val cacheMemory = 1024L * 1024L * 40L // 40 MB

    private val cache: Cache by lazy {
        Cache(File(application.cacheDir, cacheDirectory), cacheMemory)
    }

    fun get() = cache

    fun clear() {
        cache.evictAll()
    }
}
