/*
 * Exposes and clears the recent search suggestions store, which is identified by the
 * search_authority string and the queries-only database mode.
 */
package app.search.suggestions

import android.app.Application
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions
import com.ten.stereophilemag.R
import com.calnovo.app.search.main.domain.RecentSearchHistory
import javax.inject.Inject

internal class RecentSearchHistoryImpl @Inject constructor(
    private val context: Application
) : RecentSearchHistory {
    /**
     * Authority and mode must match what recentSearchAuthority and recentSearchMode return,
     * or this would clear a different history store.
     */
    override fun clearRecentSearchHistory() {
        // Builds a SearchRecentSuggestions over the same authority and mode that the two
        // properties report, then removes every saved query.
        SearchRecentSuggestions(
            context,
            context.getString(R.string.search_authority), SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
        )
            .clearHistory()
    }

    /**
     * Read from resources on each access, not cached.
     */
    override val recentSearchAuthority: String
        get() = context.getString(R.string.search_authority)

    override val recentSearchMode: Int
        get() = SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES
}
