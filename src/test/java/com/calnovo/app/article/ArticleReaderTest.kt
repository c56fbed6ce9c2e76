package com.calnovo.app.article

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.sdk.R as SdkR
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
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
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

/**
 * Single-article reader with the paywall (job 6): a featured article opened from Home reaches the
 * article reader; for a signed-out reader a free story shows in full, a paid one only as a preview
 * with the unlock module.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleReaderTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun openFeatured(issueId: Int, articleId: Int): Activity {
        launch(HomeActivity.getCallingIntentFeaturedArticle(app, issueId, articleId))
        val reader = launch(nextStarted())
        assertTrue(reader is ArticleReaderActivity)
        assertTrue("article not loaded", idleUntil {
            reader.findViewById<TextView>(SdkR.id.html_toolbar_title).text.isNotEmpty()
        })
        return reader
    }

    private fun unlockShown(reader: Activity) = reader.findViewById<View>(SdkR.id.article_preview_unlock).isShown

    @Test
    fun freeStoryReadsInFullPaidStoryShowsThePaywall() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            val free = openFeatured(101, 1011)
            assertEquals("Sound Monthly", free.findViewById<TextView>(SdkR.id.html_toolbar_title).text.toString())
            assertTrue("free story behind the paywall", !unlockShown(free))

            val paid = openFeatured(101, 1012)
            assertTrue("no paywall on a paid story", idleUntil { unlockShown(paid) })
            AppRun.screenshot(paid.window.decorView, "article-paywall")
        } finally {
            backend.stop()
        }
    }
}
