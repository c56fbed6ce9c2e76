/*
 * Stores and reads a publication id as a Long, whereas the issue and page holders keep it as an
 * Int.
 */
package com.calnovo.app.deeplink.domain.model

class PublicationDeepLinkArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Long) {
        arguments["publicationId"] = publicationId
    }

    val publicationId: Long
        get() = arguments["publicationId"]!! as Long
}
