/*
 * Opens Home's account tab and checks that the Compose hub lists exactly its entries, in order. It
 * then taps three of them and checks that each started page shows a text belonging to that page.
 * The store entry is expected as the store label followed by the current newsstand's name.
 */
package com.calnovo.app.profile.main.presentation.view

import backend.Backend
import backend.BackendMain
import com.ten.stereophilemag.R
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
import testing.ComposeUi.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot
import testing.ComposeUi

/** The profile hub (job 17) in Home's Account tab: a signed-out reader's entries, each opening its page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    private fun s(id: Int) = app.getString(id)

    @Test
    fun eachEntryOfTheHubOpensItsPage() {
        // The backend is loaded from BackendMain's data file and port and stopped in finally.
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = AccountRun.home().window.decorView
            screenshot(home, "profile-hub")
            val entries = listOf(R.string.profile_signin, R.string.profile_preferences, R.string.profile_support, R.string.profile_about).map { s(it) } +
                "${s(R.string.profile_store)} US Newsstand"
            // Comparing whole lists means order and count matter, so an extra, missing or moved
            // entry fails.
            assertTrue(ComposeUi.texts(home).toString(), idleUntil { ComposeUi.texts(home) == entries })
            // Each pair is a hub entry and a text expected on the page it opens. The sign-in and
            // store entries are listed but not opened here.
            for ((entry, shown) in listOf(R.string.profile_preferences to R.string.profile_preferences_library,
                R.string.profile_support to R.string.profile_support_faq, R.string.profile_about to R.string.profile_about_third_party_libraries)) {
                ComposeUi.click(home, s(entry))
                val page = launch(nextStarted()).window.decorView
                // The entry's own text is the failure message, naming which page did not show up.
                assertTrue(s(entry), idleUntil { s(shown) in ComposeUi.texts(page) })
            }
        } finally {
            backend.stop()
        }
    }
}
