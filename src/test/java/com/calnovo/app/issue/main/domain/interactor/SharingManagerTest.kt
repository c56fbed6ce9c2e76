package com.calnovo.app.issue.main.domain.interactor

import android.content.Intent
import com.calnovo.sharing.basic.repository.BasicSharingRepositoryImpl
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
import testing.AppRun
import testing.AppRun.app

/**
 * Sharing (job 24) in the started app: with no Branch module the basic sharing repository offers a
 * plain-text send chooser for a magazine and for an article, naming the app, issue and publication.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SharingManagerTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun sent(): Intent {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals("text/plain", it.type)
        }
    }

    @Test
    fun magazineAndArticleAreSharedAsText() {
        val sharing = AppRun.graph<SharingManager>("sharingRepositoryInteractor").getSharingRepository()
        assertTrue(sharing is BasicSharingRepositoryImpl)

        sharing.setSharingListener(SharingListener(301, "Spring 2024", 30, "Gadget Weekly"))
        val magazine = sent()
        assertEquals("Gadget Weekly on Stereophile", magazine.getStringExtra(Intent.EXTRA_SUBJECT))
        val text = magazine.getStringExtra(Intent.EXTRA_TEXT)!!.lines()
        assertEquals(listOf("Shared from Stereophile", "Issue: Spring 2024", "Publication: Gadget Weekly"), text.take(3))

        sharing.linkOptions.onSharingEmailOptionClicked(app, ShareArticleData("Tubes", "Spring 2024", "Gadget Weekly", 30, 301, 7))
        val article = sent()
        assertEquals("Tubes on Stereophile", article.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("Shared from Stereophile", "", "Tubes", "Gadget Weekly", "Spring 2024"), article.getStringExtra(Intent.EXTRA_TEXT)!!.lines().take(5))
    }
}
