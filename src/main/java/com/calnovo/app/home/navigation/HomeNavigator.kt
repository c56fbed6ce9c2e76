/*
 * navigateToTab turns a HomeTab into a home-screen intent carrying the tab's menu id and extras.
 * Both public methods start their intent through the navigation dispatcher with the same flags.
 * Intents are built by class name through getCallingIntent, so every route shares the SELECTED_TAB
 * extra and the optional REQUEST_CODE extra.
 */
package com.calnovo.app.home.navigation

import android.content.Context
import android.content.Intent
import com.calnovo.app.base.navigator.NavigationDispatcher
import com.calnovo.app.base.navigator.NavigationFacade
import android.app.SearchManager
import com.ten.stereophilemag.R
import javax.inject.Inject

/**
 * Opens the home screen on one of its tabs; a running home screen is brought to the front and
 * receives the tab through onNewIntent.
 */
class HomeNavigator @Inject constructor(
    private val context: Context,
    private val dispatcher: NavigationDispatcher
) : NavigationFacade(dispatcher) {

    /**
     * The home tabs. Instances are compared by value: the home screen looks its tab fragments up
     * with keys built from the default arguments.
     */
    sealed class HomeTab {
        /**
         * A null requestCode leaves REQUEST_CODE out of the intent.
         */
        data class HomeScreen(val requestCode: Int? = null) : HomeTab()
        data class ArticlesTab2(
            val exploreTabId: String? = null,
            val articleId: Int? = null,
            val issueId: Int? = null,
            val openLatestNews: Boolean = false,
            val isLatestNewsIncluded: Boolean = false
        ) : HomeTab()
        data class LibraryTab(val requestCode: Int? = null) : HomeTab()
        data class SearchTab(val query: String = "") : HomeTab()
        object ProfileTab : HomeTab()
    }

    fun navigateToTab(tab: HomeTab) {
        // The when is exhaustive over the sealed class, so adding a tab means adding a branch
        // here.
        val intent = when (tab) {
            is HomeTab.HomeScreen -> homeIntent(R.id.menu_shop, tab.requestCode)
            is HomeTab.ArticlesTab2 -> homeIntent(R.id.menu_explore).apply {
                // Null fields add no extra, so the receiver sees them as absent rather than as a
                // default.
                tab.issueId?.let { putExtra("ISSUE_ID", it) }
                tab.exploreTabId?.let { putExtra("EXPLORE_TAB", it) }
                tab.articleId?.let { putExtra("FEATURED_ARTICLE_ID", it) }
                // Always written and false by default, so an explicit false reaches the home
                // screen.
                putExtra("LATEST_NEWS", tab.openLatestNews)
            }
            is HomeTab.LibraryTab -> homeIntent(R.id.menu_read, tab.requestCode)
            is HomeTab.SearchTab -> homeIntent(R.id.menu_search).apply {
                // A blank query opens the search tab without a search action; for example, "  "
                // opens it empty.
                if (tab.query.isNotBlank()) {
                    action = Intent.ACTION_SEARCH
                    putExtra(SearchManager.QUERY, tab.query)
                }
            }
            is HomeTab.ProfileTab -> homeIntent(R.id.menu_account)
        }
        // CLEAR_TOP with SINGLE_TOP finishes the activities above a running home screen and reuses
        // it instead of stacking a new one.
        dispatcher.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /**
     * Opens the shop tab, which shows the subscription options of the publication.
     */
    fun navigateToHomeAndOpenSubscriptionDialog(publicationId: Int) {
        // Reuses the shop tab intent and adds the publication id.
        val intent = homeIntent(R.id.menu_shop).putExtra("PUBLICATION_ID", publicationId)
        dispatcher.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    private fun homeIntent(selectedTab: Int, requestCode: Int? = null): Intent =
        getCallingIntent(context, selectedTab, requestCode)

    companion object {
        private const val HOME_ACTIVITY = "com.calnovo.app.home.presentation.view.activity.HomeActivity"

        /**
         * The same intent as HomeActivity.getCallingIntent (same extras), built by class name so
         * that navigators and the base activity need not compile against the home screen.
         */
        fun getCallingIntent(context: Context, selectedTab: Int, requestCode: Int? = null): Intent =
            Intent().setClassName(context, HOME_ACTIVITY)
                .putExtra("SELECTED_TAB", selectedTab)
                .apply { requestCode?.let { putExtra("REQUEST_CODE", it) } }
    }
}
