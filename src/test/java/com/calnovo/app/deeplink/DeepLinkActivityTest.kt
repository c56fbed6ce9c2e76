/*
 * Each test starts the backend and reaches Home's shop tab before following links. The first test
 * lets the manifest choose the handler for a browsable VIEW intent and launches the list that
 * handler starts. follow instead names DeepLinkActivity directly and returns the intent it starts
 * without launching it, so the second test checks each target's class, action and extras, and
 * launches only where a second hop follows.
 */
package com.calnovo.app.deeplink

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AccountRun
import com.ten.stereophilemag.R

/**
 * Deep links (job 8): a stereophilemag: link is taken by the manifest's VIEW filter to
 * DeepLinkActivity, which opens the screen the link names, here a category's issue list filled
 * from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeepLinkActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun linkOpensTheCategoryListItNames() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            // The browsable category and the package narrow the query to this app's filters for
            // links that a browser may open.
            val view = Intent(Intent.ACTION_VIEW, Uri.parse("stereophilemag://open/category?categoryId=105&categoryName=Audio"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
            // single() fails unless exactly one activity claims the link, and the next line
            // requires that activity to be DeepLinkActivity.
            val handler = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
            assertEquals(DeepLinkActivity::class.java.name, handler.name)

            launch(view.setClassName(app, handler.name))
            val list = launch(nextStarted())
            assertTrue(list is CategoryIssueListActivity)
            assertTrue("category list not filled", idleUntil {
                AppRun.views<RecyclerView>(list.window.decorView).any { (it.adapter?.itemCount ?: 0) > 0 }
            })
            AppRun.screenshot(list.window.decorView, "deeplink-category")
        } finally {
            backend.stop()
        }
    }

    private fun follow(link: String): Intent {
        // Naming the class bypasses the manifest's filters, so only the path and query after
        // "open" differ between calls.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("stereophilemag://open$link")).setClassName(app, DeepLinkActivity::class.java.name))
        return nextStarted()
    }

    /**
     * Each link type reaches its own screen with the link's arguments; a reader link for a signed-out
     * user reaches the issue's profile, an article link the article reader, both through Home.
     */
    @Test
    fun eachLinkReachesItsScreenWithItsArguments() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            follow("/search?keyword=jazz").let {
                // A search link lands on Home's search tab as an ACTION_SEARCH intent, with the
                // keyword as its query.
                assertEquals(HomeActivity::class.java.name, it.component!!.className)
                assertEquals(Intent.ACTION_SEARCH, it.action)
                assertEquals("jazz", it.getStringExtra(SearchManager.QUERY))
                assertEquals(R.id.menu_search, it.getIntExtra("SELECTED_TAB", 0))
            }
            follow("/issueList?listId=audio&listTitle=Audio&sort=title").let {
                assertEquals(IssuesListActivity::class.java.name, it.component!!.className)
                assertEquals("audio", it.getStringExtra("ISSUE_LIST_IDENTIFIER"))
                // The sort value passes through as given.
                assertEquals("title", it.getStringExtra("SORT_BY"))
            }
            // The library link picks the read tab and an unknown path falls back to the shop tab;
            // a missing extra would read as the default 0 and fail both checks.
            assertEquals(R.id.menu_read, follow("/library").getIntExtra("SELECTED_TAB", 0))
            assertEquals(R.id.menu_shop, follow("/nowhere").getIntExtra("SELECTED_TAB", 0))
            assertEquals(MagazineProfileActivity::class.java.name, follow("/issueProfile?publicationId=10&issueId=101").component!!.className)

            // A reader link first reaches Home, which must be launched before it starts the
            // issue's profile for a signed-out user.
            val home = launch(follow("/reader?publicationId=10&issueId=101"))
            assertTrue(home is HomeActivity)
            assertEquals(MagazineProfileActivity::class.java.name, nextStarted().component!!.className)
            // A reader link that names an article too still reaches the issue's profile.
            launch(follow("/reader?publicationId=10&issueId=101&articleId=1011"))
            assertEquals(MagazineProfileActivity::class.java.name, nextStarted().component!!.className)
            launch(follow("/explore?issueId=101&articleId=1011"))
            // An explore link needs only the issue and article ids to open the article reader.
            assertEquals(ArticleReaderActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            backend.stop()
        }
    }
}
