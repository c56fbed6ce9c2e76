/*
 * Wraps a whole Uri for an open link, stored under a private key.
 */
package com.calnovo.app.deeplink.domain.model

import android.net.Uri

class OpenDeepLinkArguments : DeepLinkArguments() {
    fun addUri(uri: Uri) {
        arguments[QUERY_PARAM_KEY_OPEN_ID] = uri
    }

    /**
     * The plain cast throws if addUri was never called.
     */
    val uri: Uri
        get() = arguments[QUERY_PARAM_KEY_OPEN_ID] as Uri

    companion object {
        private const val QUERY_PARAM_KEY_OPEN_ID: String = "openId"
    }
}
