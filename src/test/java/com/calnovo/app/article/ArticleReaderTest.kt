/*
 * Opens articles through Home's featured-article intent and follows on to the reader activity. The
 * paywall is judged by whether the unlock view is shown, and the allowance by the free-articles
 * text. Each test starts the backend and stops it in finally; the first reads signed out on the
 * shop tab, and the second registers a new account first.
 */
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
 * with the unlock module; a signed-in reader reads paid stories up to the metered allowance.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ArticleReaderTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * Launches Home with the issue and article id, takes the next started activity and requires it
     * to be the reader. It then waits until the toolbar title has text, which callers take as the
     * sign that the article loaded.
     */
    private fun openFeatured(issueId: Int, articleId: Int): Activity {
        launch(HomeActivity.getCallingIntentFeaturedArticle(app, issueId, articleId))
        val reader = launch(nextStarted())
        assertTrue(reader is ArticleReaderActivity)
        assertTrue("article not loaded", idleUntil {
            reader.findViewById<TextView>(SdkR.id.html_toolbar_title).text.isNotEmpty()
        })
        return reader
    }

    /**
     * isShown is only true when the view and all its ancestors are visible and the view is
     * attached, so a hidden parent also reads as no paywall.
     */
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
            // The preview reads the right way round under its shadow.
            assertTrue("no preview", idleUntil { AppRun.allViews(paid.window.decorView).any { it.id == SdkR.id.shadow_preview_article && it.isShown } })
            // Any reader web view with a rotationY other than 0 counts as mirrored.
            assertTrue("preview mirrored", AppRun.allViews(paid.window.decorView).none { it.id == SdkR.id.reader_webview && it.rotationY != 0f })
            AppRun.screenshot(paid.window.decorView, "article-paywall")
        } finally {
            backend.stop()
        }
    }

    /**
     * With no such view the ?. call yields null, whose toString is "null", so a startsWith check
     * fails instead of throwing.
     */
    private fun meter(reader: Activity) = reader.findViewById<TextView>(SdkR.id.free_articles_text)?.text.toString()

    @Test
    fun signedInReaderReadsPaidStoriesUpToTheMeteredAllowance() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.register(AccountRun.home(), "meter@example.com", "secret12")
            val first = openFeatured(101, 1012)
            // The first paid article takes one of the two, and it stays readable.
            assertTrue("no free article count", idleUntil { meter(first).startsWith("1 of 2 free articles left this month") })
            assertTrue("counted article behind the paywall", !unlockShown(first))
            // The result is ignored; the call only lets the app run before the screenshot.
            idleUntil(1000) { false }
            AppRun.screenshot(first.window.decorView, "article-metered")
            val last = openFeatured(102, 1021)
            assertTrue(idleUntil { meter(last).startsWith("This is the last of your 2 free articles this month") })
            // The third paid article, from another issue, is past the allowance of 2 and shows the
            // unlock module.
            assertTrue("no paywall past the allowance", idleUntil { unlockShown(openFeatured(201, 2011)) })
        } finally {
            backend.stop()
        }
    }
}
