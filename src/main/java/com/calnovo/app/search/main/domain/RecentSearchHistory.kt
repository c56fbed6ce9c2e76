package com.calnovo.app.search.main.domain

interface RecentSearchHistory {

    /**
     * Removes all stored recent searches.
     */
    fun clearRecentSearchHistory()

    /**
     * Recent search authority key and mode.
     */
    val recentSearchAuthority: String

    /**
     * Mode value paired with the authority from recentSearchAuthority.
     */
    val recentSearchMode: Int
}
