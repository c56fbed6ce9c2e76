/*
 * Process-wide holder of the authentication settings, filled by a single configure call.
 */
package com.calnovo.auth.data

object AuthConfig {
    /**
     * Both ids stay -1 until configure runs, and the lateinit strings throw if read before it.
     */
    var applicationId: Int = -1
        private set
    var platformId: Int = -1
        private set
    lateinit var host: String
    lateinit var clientId: String
    lateinit var clientSecret: String
    lateinit var trackingId: String

    fun configure(
        host: String,
        clientId: String,
        clientSecret: String,
        platformId: Int,
        applicationId: Int,
        trackingId: String
    ) {
        this.host = host
        this.clientId = clientId
        this.clientSecret = clientSecret
        this.platformId = platformId
        this.applicationId = applicationId
        this.trackingId = trackingId
    }
}
