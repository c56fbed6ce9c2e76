/*
 * Sets the last-read issue twice through the repository taken from the started app's Dagger graph.
 * It then checks that the launcher holds one dynamic shortcut, whose intent resolves to the
 * deep-link activity. Launching that activity with the intent must start Home carrying the later
 * issue's two ids.
 */
package shortcuts

import androidx.core.content.pm.ShortcutManagerCompat
import com.calnovo.app.deeplink.presentation.DeepLinkActivity
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app

/**
 * Launcher shortcut "read last magazine" (job 8) in the started app: one shortcut, for the issue
 * read last, whose link the deep-link screen opens as that issue through Home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LastReadIssueShortcutManagerTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun shortcutOpensTheIssueReadLast() {
        val shortcuts = AppRun.graph<LastReadIssueShortcuts>("provideLauncherShortcutsRepositoryProvider")
        shortcuts.setLastReadIssue(10, 101)
        // The second call must replace the first, since single() fails if both shortcuts remain.
        shortcuts.setLastReadIssue(30, 301)
        val intent = ShortcutManagerCompat.getDynamicShortcuts(app).single().intent
        val target = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        assertEquals(DeepLinkActivity::class.java.name, target)

        // The class is set on the intent because launch reads the component name.
        AppRun.launch(intent.setClassName(app, target))
        val opened = AppRun.nextStarted()
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        // Only the Int extra values are compared, so key names don't matter; they must be exactly
        // 30 and 301.
        assertEquals(setOf(30, 301), opened.extras!!.keySet().map { opened.extras!!.get(it) }.filterIsInstance<Int>().toSet())
    }
}
