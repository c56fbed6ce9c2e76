/*
 * Keeps the search term under the map key "keyword".
 */
package com.calnovo.app.deeplink.domain.model

class SearchDeepLinkArguments : DeepLinkArguments() {
    fun addSearchParam(searchParam: String) {
        arguments["keyword"] = searchParam
    }

    val searchparam: String
        get() = arguments["keyword"]!! as String
}
