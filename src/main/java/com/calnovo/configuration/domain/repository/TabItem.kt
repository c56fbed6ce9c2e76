/*
 * Lists the app's tabs, each tied to a lowercase string key that getValue returns.
 */
package com.calnovo.configuration.domain.repository

enum class TabItem(private val value: String) {
    SHOP("shop"),
    EXPLORE("explore"),
    LATEST_NEWS("latest_news"),
    READ("read"),
    SEARCH("search"),
    PROFILE("profile")
    ;

    fun getValue() = value
}
