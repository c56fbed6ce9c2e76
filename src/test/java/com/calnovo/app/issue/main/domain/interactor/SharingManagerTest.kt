/*
 * Shares a magazine and an article through the sharing repository that the started app provides,
 * and checks both the plain-text intent that is sent and the link inside it. `sent` takes the next
 * started activity, requires it to be a chooser launched with NEW_TASK, and returns the SEND
 * intent it wraps. `open` resolves a link the way a browser would, requires `DeepLinkActivity` as
 * the only handler, launches it, and returns whatever it starts. Home must be open before the
 * repository is taken from the graph.
 */
package com.calnovo.app.issue.main.domain.interactor

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import com.calnovo.app.issue.magazineprofile.presentation.MagazineProfileActivity
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import share.ShareArticleData
import share.SharingListener
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted

/**
 * Sharing (job 24) in the started app: with no Branch module the basic sharing repository offers a
 * plain-text send chooser for a magazine and for an article, naming the app, issue and publication;
 * the link it carries, opened, is taken by DeepLinkActivity to the shared issue and article.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SharingManagerTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun sent(): Intent {
        // Robolectric's queue of activities started from the application.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The application context is not an activity, and Android needs NEW_TASK to start an
        // activity from such a context.
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("text/plain", it.type)
        }
    }

    /** Opens [link] as a browser would: the app's VIEW filter must take it to DeepLinkActivity. */
    private fun open(link: String): Intent {
        // A BROWSABLE VIEW intent limited to this app's package, so only the app's own filters can
        // match.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // `single()` fails if no activity, or more than one, takes the link.
        val handler = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(DeepLinkActivity::class.java.name, handler.name)
        // After the resolution check, the handler is started explicitly.
        launch(view.setClassName(app, handler.name))
        return nextStarted()
    }

    @Test
    fun magazineAndArticleAreSharedAsText() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            val sharing = AppRun.graph<SharingManager>("sharingRepositoryInteractor").getSharingRepository()
            assertTrue(sharing is BasicSharingRepositoryImpl)

            // Setting the listener shares the magazine right away, as the immediate `sent()`
            // shows.
            sharing.setSharingListener(SharingListener(301, "Week 49", 30, "Gadget Weekly"))
            val magazine = sent()
            assertEquals("Gadget Weekly on Stereophile", magazine.getStringExtra(Intent.EXTRA_SUBJECT))
            // The body is split into lines: three header lines first, and the link as the last
            // line.
            val text = magazine.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
            assertEquals(listOf("Shared from Stereophile", "Issue: Week 49", "Publication: Gadget Weekly"), text.take(3))
            // Opening the link must show the shared issue, "Week 49", in the magazine profile.
            val profile = launch(open(text.last()))
            assertTrue(profile is MagazineProfileActivity)
            assertTrue("shared issue not shown", idleUntil { profile.findViewById<TextView>(R.id.issue_name).text.toString() == "Week 49" })
            AppRun.screenshot(profile.window.decorView, "share-link-issue")

            // The article is shared through the email option with its title, issue, publication
            // and three ids.
            sharing.linkOptions.onSharingEmailOptionClicked(app, ShareArticleData("Phones of the year", "Week 49", "Gadget Weekly", 30, 301, 3011))
            val article = sent()
            assertEquals("Phones of the year on Stereophile", article.getStringExtra(Intent.EXTRA_SUBJECT))
            val body = article.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
            // The article body puts a blank line after the header, then the title, the publication
            // and the issue.
            assertEquals(listOf("Shared from Stereophile", "", "Phones of the year", "Gadget Weekly", "Week 49"), body.take(5))
            launch(open(body.last()))
            // `DeepLinkActivity` goes on to start the article reader for the shared article.
            assertEquals(ArticleReaderActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            backend.stop()
        }
    }
}
