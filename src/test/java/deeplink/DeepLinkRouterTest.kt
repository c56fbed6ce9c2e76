/*
 * Builds a DeepLinkRouter from the app's resource configuration and settings store, then checks
 * the screen code it picks for each of a set of links. Every link gets the same host, so the cases
 * differ only in path and query.
 */
package deeplink

import android.app.Application
import android.content.Context
import android.net.Uri
import app.config.ResourceAppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import user.settings.UserSettingsStore

/** Deep links (job 8): each path and its arguments pick a screen code; anything else, the storefront (1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRouterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val configuration = ResourceAppConfig(app.resources, null)
    private val router = DeepLinkRouter(
        UserSettingsStore(app.contentResolver, app.getSharedPreferences("prefs", Context.MODE_PRIVATE), configuration),
        configuration,
    )

    private fun code(link: String) = router.openScreenWith(Uri.parse("https://www.example.com$link")).type

    @Test
    fun pathsAndArgumentsChooseTheScreen() {
        // Arguments matter: explore with an article id gives 7 and without one gives 6, and the
        // two spellings of sign up give different codes.
        assertEquals(2, code("/issueProfile?publicationId=5&issueId=7"))
        assertEquals(7, code("/explore?issueId=1&articleId=2"))
        assertEquals(6, code("/explore?issueId=1"))
        assertEquals(11, code("/signup"))
        assertEquals(9, code("/signUp?email=a@b.c"))
        assertEquals(13, code("/campaign"))
        assertEquals(15, code("/search?keyword=jazz"))
        assertEquals(19, code("/latestnews"))
    }

    @Test
    fun missingOrUnknownTargetsFallBackToTheStorefront() {
        // An issue profile without a publication id, a non-numeric publication id, a trailing
        // slash and unknown paths all give 1.
        assertEquals(1, code("/issueProfile?issueId=7"))
        assertEquals(1, code("/subscriptionPage?publicationId=x"))
        assertEquals(1, code("/abandonedCart"))
        assertEquals(1, code("/explore/"))
        assertEquals(1, code("/nowhere"))
    }
}
