/*
 * Sets up the push manager with the test application, preferences whose notification check reads
 * the local enabled flag, and a callback that collects issue ids. It then hands the manager
 * messages that hold only a deep-link entry.
 */
package app.res.drawable

import android.app.Application
import app.session.prefs.UserPreferences
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.fake
import android.content.Intent

/** Push rules (job 23): only issue-profile links with an issue id download, and only with notifications on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalyticsPushManagerTest {

    @Test
    fun onlyIssueProfileLinksDownloadAndOnlyWithNotificationsOn() {
        var enabled = false
        val downloads = mutableListOf<Int>()
        LocalyticsPushManager.initialize(RuntimeEnvironment.getApplication(), fake<UserPreferences>("isNotificationsEnabled" to { enabled })) { downloads += it }
        fun push(link: String) = LocalyticsPushManager.handleRemoteMessage(RemoteMessage(mapOf("ll_deep_link_url" to link)))

        push("stereophilemag://stereophilemag.com/issueProfile?publicationId=1&issueId=7")
        enabled = true
        push("stereophilemag://stereophilemag.com/reader?publicationId=1&issueId=8")
        push("stereophilemag://stereophilemag.com/issueProfile?publicationId=1")
        push("stereophilemag://stereophilemag.com/issueProfile?publicationId=1&issueId=9")
        // Only 9 arrives: issue 7 came while notifications were off, the reader path is not an
        // issue profile, and the next link has no issue id.
        assertEquals(listOf(9), downloads)

        // An "ll" extra is enough for the check to pass, even when it holds just "{}"; an issueId
        // extra alone is not.
        assertTrue(LocalyticsPushManager.isLocalyticsIntent(Intent().putExtra("ll", "{}")))
        assertFalse(LocalyticsPushManager.isLocalyticsIntent(Intent().putExtra("issueId", 9)))
    }
}
