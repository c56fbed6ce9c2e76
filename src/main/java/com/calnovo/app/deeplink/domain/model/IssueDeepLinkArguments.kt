/*
 * Carries the publication id, optional issue id and source screen for an issue link in the
 * inherited argument map.
 */
package com.calnovo.app.deeplink.domain.model

class IssueDeepLinkArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Int) {
        arguments["publicationId"] = publicationId
    }

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    /**
     * Throws unless addPublicationId ran first.
     */
    val publicationId: Int
        get() = arguments["publicationId"]!! as Int

    /**
     * Returns null when addIssueId was never called, so callers can tell whether an issue was
     * given.
     */
    val issueId: Int?
        get() = if (arguments.containsKey("issueId")) arguments["issueId"]!! as Int else null

    fun addSourceScreen(sourceScreen: String) {
        arguments["sourceScreen"] = sourceScreen
    }

    val sourceScreen: String
        get() = arguments["sourceScreen"]!! as String
}
