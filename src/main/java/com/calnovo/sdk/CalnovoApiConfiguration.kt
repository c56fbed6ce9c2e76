/*
 * Holds the client credentials and numeric IDs used to reach the API, plus the host they target.
 * The host starts as the sandbox or live address chosen by the sandbox flag. The host-taking
 * constructor then overwrites it, and isSandbox reads that final host.
 */
package com.calnovo.sdk

data class CalnovoApiConfiguration(
    val clientId: String,
    val clientSecret: String,
    val cydenexId: Int,
    val applicationId: Int,
    val projectId: Int,
    val trackingId: String = "",
    val sandbox: Boolean = false,
) {
    /**
     * Sandbox is forced to false here; the body then replaces the derived default host, so
     * isSandbox follows the given host.
     */
    constructor(
        clientId: String,
        clientSecret: String,
        cydenexId: Int,
        applicationId: Int,
        projectId: Int,
        trackingId: String,
        host: String,
    ) : this(
        clientId,
        clientSecret,
        cydenexId,
        applicationId,
        projectId,
        trackingId,
        sandbox = false,
    ) {
        this.host = host
    }

    constructor(
        clientId: String,
        clientSecret: String,
        cydenexId: Int,
        applicationId: Int,
        projectId: Int,
    ) : this(
        clientId,
        clientSecret,
        cydenexId,
        applicationId,
        projectId,
        trackingId = "",
        sandbox = false,
    )

    constructor(
        clientId: String,
        clientSecret: String,
        cydenexId: Int,
        applicationId: Int,
        projectId: Int,
        trackingId: String,
    ) : this(
        clientId,
        clientSecret,
        cydenexId,
        applicationId,
        projectId,
        trackingId,
        sandbox = false,
    )

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copy rebuilds it from
     * sandbox.
     */
    var host: String = if (sandbox) "https://sbx-api-sec.magazine-api.example/" else "https://api-sec.magazine-api.example/"

    /**
     * Checks the host text, not the flag, so any custom host containing sbx counts as sandbox.
     */
    fun isSandbox(): Boolean = host.contains("sbx")
}
