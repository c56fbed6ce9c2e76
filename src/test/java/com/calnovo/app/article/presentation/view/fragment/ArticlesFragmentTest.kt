/*
 * Reaches Home's Explore tab through the account helper and finds the one Explore fragment. It
 * builds a map from each attached page's tab name to the titles in that page's list adapter, and
 * waits until the map equals the expected lists. It then taps one title by clicking its nearest
 * ancestor with a click listener, and checks the reader that starts.
 */
package com.calnovo.app.article.presentation.view.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StoryListAdapter
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.google.android.material.tabs.TabLayout
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AccountRun
import testing.AppRun
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

/**
 * Explore (job 6): Home's Explore tab shows one page per configured featured list, each with the
 * stand-in backend's articles of that list (data.json "article_lists"), and tapping an article
 * opens the article reader on that article.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticlesFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * Reads the adapter's data set, so it reflects what is bound to the list rather than what is
     * on screen.
     */
    private fun titles(page: ArticlesPageFragment) =
        (page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as StoryListAdapter).dataSet.map { it.title }

    @Test
    fun exploreShowsTheFeaturedListsAndOpensAnArticle() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home(R.id.menu_explore)
            // single() fails unless exactly one Explore fragment is attached to Home.
            val explore = (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ArticlesFragment>().single()
            val expected = mapOf(
                "Free" to listOf("Turntables under a thousand", "Phones of the year"),
                "Most read" to listOf("Headphone amplifiers", "Jazz on vinyl", "Turntables under a thousand"),
                "Trending" to listOf("Bookshelf speakers", "The quiet groove"),
            )
            // Pages without a view are left out, because requireView in titles throws for them.
            val pages = { explore.childFragmentManager.fragments.filterIsInstance<ArticlesPageFragment>().filter { it.view != null } }
            val shown = { pages().associate { it.articlesPagePresenter.articlesTab.tabName to titles(it) } }
            // Map equality ignores order, so tab order is checked next against the TabLayout.
            assertTrue("lists not shown: ${shown()}", idleUntil { shown() == expected })
            val tabs = home.findViewById<TabLayout>(SdkR.id.tabs)
            assertEquals(listOf("Free", "Most read", "Trending"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            AppRun.screenshot(home.window.decorView, "explore")

            val free = pages().single { it.articlesPagePresenter.articlesTab.tabName == "Free" }
            // The title text view itself may carry no listener, so the walk climbs its parents to
            // the first one that does and clicks that one.
            AppRun.allViews(free.requireView()).first { (it as? TextView)?.text?.toString() == "Phones of the year" }
                .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
            val reader = launch(nextStarted())
            assertTrue(reader is ArticleReaderActivity)
            val title = reader.findViewById<TextView>(SdkR.id.html_toolbar_title)
            assertTrue("article not loaded", idleUntil { title.text.isNotEmpty() })
            // The toolbar title is a name from the backend data, not the tapped headline.
            assertEquals("Gadget Weekly", title.text.toString())
        } finally {
            backend.stop()
        }
    }
}
