/*
 * Wraps one UrlFormatter and hands each id to it unchanged for formatting.
 */
package com.calnovo.app.splash.domain

import app.network.api.UrlFormatter

class RemoteIdInteractor(private val remoteIdFormatter: UrlFormatter) {
    fun format(unformattedId: String): String = remoteIdFormatter.format(unformattedId)
}
