/*
 * Serves recent search suggestions, taking its authority from a string resource and storing only
 * the query text, one line each.
 */
package com.calnovo.app.search.main.data

import android.content.SearchRecentSuggestionsProvider
import com.ten.stereophilemag.R

class RecentSearchProvider : SearchRecentSuggestionsProvider() {

    override fun onCreate(): Boolean {
        val authority = context?.applicationContext?.getString(R.string.search_authority)
        // This must come before super.onCreate, which builds its storage from this configuration.
        setupSuggestions(authority, DATABASE_MODE_QUERIES)
        return super.onCreate()
    }
}
