/*
 * Holds optional article id, explore tab and issue id for an explore link, each set by its own add
 * call and read back from the inherited map.
 */
package com.calnovo.app.deeplink.domain.model

class ExploreDeepLinkArguments : DeepLinkArguments() {

    fun addArticleId(articleId: Int) {
        arguments["articleId"] = articleId
    }

    fun addExploreTab(exploreTab: String) {
        arguments["explore_tab"] = exploreTab
    }

    fun addIssueId(issueId: Int) {
        arguments["issueId"] = issueId
    }

    /**
     * Safe casts make each getter return null when its value was never added.
     */
    val articleId: Int?
        get() = arguments["articleId"] as? Int

    val exploreTab: String?
        get() = arguments["explore_tab"] as? String

    val issueId: Int?
        get() = arguments["issueId"] as? Int
}
