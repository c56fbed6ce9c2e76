/*
 * Holds a page link's publication, issue, optional article and optional page index, along with the
 * source screen.
 */
package com.calnovo.app.deeplink.domain.model

class PageDeepLinkArguments : DeepLinkArguments() {
    fun addPublicationId(publicationId: Int) {
        arguments["publicationId"] = publicationId
    }

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    fun addArticleId(articleId: Int) {
        arguments["articleId"] = articleId
    }

    fun addPageIndex(pageIndex: Int) {
        arguments["pageIndex"] = pageIndex
    }

    /**
     * Page index and article id read as null when they were never added.
     */
    val pageIndex: Int?
        get() = arguments["pageIndex"] as Int?

    val articleId: Int?
        get() = arguments["articleId"] as Int?

    val publicationId: Int
        get() = arguments["publicationId"]!! as Int

    /**
     * The publication id, issue id and source screen getters all throw unless their add calls ran.
     */
    val issueId: Int
        get() = arguments["issueId"]!! as Int

    fun addSourceScreen(sourceScreen: String) {
        arguments["sourceScreen"] = sourceScreen
    }

    val sourceScreen: String
        get() = arguments["sourceScreen"]!! as String
}
