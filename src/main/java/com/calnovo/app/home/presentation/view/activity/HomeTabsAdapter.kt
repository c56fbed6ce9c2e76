/*
 * Creates one fragment per home tab when the pager asks for it, and records the pager position and
 * the created instance for each tab. getItem fills the map and tells the listener. Once the map
 * covers every tab, it sets a pending flag, and the next finishUpdate posts notifyDataSetChanged.
 * Lookups by tab or by position read the same map. When the map is empty, restore rebuilds it from
 * the fragment manager's fragments.
 */
package com.calnovo.app.home.presentation.view.activity

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.library.presentation.view.fragment.LibraryTab
import com.calnovo.app.library.presentation.view.fragment.LibraryTabId
import com.calnovo.app.library.presentation.view.fragment.newInstanceOfLibraryFragment
import com.calnovo.app.profile.main.presentation.view.NavigationListScreen
import com.calnovo.app.profile.main.presentation.view.newInstanceOfFragment
import com.calnovo.app.search.main.presentation.view.fragment.newInstanceOfSearchFragment
import com.calnovo.app.storefront.presentation.view.fragment.newInstanceOfStorefrontFragment
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.ArticlesTab2
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.HomeScreen
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.LibraryTab as LibraryHomeTab
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.ProfileTab
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab.SearchTab
import kotlin.Pair as ValuePair

/**
 * Pager adapter that creates the home tab fragments and remembers the position of each one.
 */
internal class HomeTabsAdapter(
    private var fragmentManager: FragmentManager,
    private val tabs: List<HomeTab>,
    var listener: TabFragmentListener? = null
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Keyed by tab, with the position passed to getItem and the fragment made for it. A later
     * getItem for the same tab replaces that entry.
     */
    private val fragmentsReferenceMap = HashMap<HomeTab, ValuePair<Int, Fragment>>()
    private var isRefreshPending = false

    override fun getCount() = tabs.size

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)
        if (isRefreshPending) {
            isRefreshPending = false
            // This is posted rather than called directly, so the refresh runs after the pager's
            // current update has finished instead of inside it.
            container.post { notifyDataSetChanged() }
        }
    }

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        return when (tab) {
            is HomeScreen -> newInstanceOfStorefrontFragment()
            is ArticlesTab2 -> ArticlesFragment.newInstance(latestNews = tab.isLatestNewsIncluded)
            is LibraryHomeTab -> newInstanceOfLibraryFragment(listOf(
                LibraryTab(LibraryTabId.TabIdOne),
                LibraryTab(LibraryTabId.TabIdTwo),
                LibraryTab(LibraryTabId.TabIdThree),
                LibraryTab(LibraryTabId.TabIdFour)
            ))
            is SearchTab -> newInstanceOfSearchFragment()
            is ProfileTab -> NavigationListScreen.MAIN.newInstanceOfFragment()
        }.also { instance ->
            fragmentsReferenceMap[tab] = ValuePair(position, instance)
            // Once every tab has a fragment, the pager is refreshed after the current update so
            // lookups by tab or position give complete results.
            if (fragmentsReferenceMap.size == tabs.size) {
                isRefreshPending = true
            }
            listener?.onFragmentReady(tab)
        }
    }

    /**
     * Returns null for a tab that has no fragment recorded yet.
     */
    fun getPosition(key: HomeTab) = fragmentsReferenceMap[key]?.first

    fun getFragment(key: HomeTab) = fragmentsReferenceMap[key]?.second

    fun getFragment(position: Int) =
        if (fragmentsReferenceMap.isNotEmpty()) {
            // first throws NoSuchElementException when the map is not empty but no entry has this
            // position, for example position 3 when only positions 0 and 1 were created.
            fragmentsReferenceMap.values.first { it.first == position }.second
        } else {
            null
        }

    /**
     * True once getItem has run for every tab, or once restore found at least as many fragments as
     * there are tabs.
     */
    fun isCompleted() = tabs.size == fragmentsReferenceMap.size

    fun restore() {
        // Skipped when entries already exist, so fragments recorded by getItem are not
        // overwritten.
        if (fragmentsReferenceMap.isEmpty()) {
            tabs.forEachIndexed { index, tab ->
                if (fragmentManager.fragments.size > index) {
                    // Pairs each tab with the fragment manager's fragment at the same index. Tabs
                    // beyond the fragment count get no entry: with 5 tabs and 3 fragments, only
                    // positions 0 to 2 are mapped.
                    fragmentsReferenceMap[tab] = ValuePair(index, fragmentManager.fragments[index])
                }
            }
        }
    }
}
