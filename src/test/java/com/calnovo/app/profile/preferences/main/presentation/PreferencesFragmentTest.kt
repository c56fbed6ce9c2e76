/*
 * Walks the preferences pages reached from Home's account hub and checks what they store. The
 * first test toggles the mobile-data download and thumbnail switches, picks text reading mode and
 * one-week auto-delete from drop-downs, and taps library auto-download. It then reads the SDK's
 * preferences and the app's UserPreferences, and expects a signed-out library sync tap to start
 * sign-in. The second test registers an account, turns marketing e-mails on and reopens the page
 * to see the setting kept. It then drives a library sync through a service bound by hand.
 * Drop-downs open in separate popup windows, so helpers list all windows and step the looper task
 * by task.
 */
package com.calnovo.app.profile.preferences.main.presentation

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.session.prefs.UserPreferences
import com.calnovo.app.library.presentation.service.LibrarySyncService
import com.calnovo.app.library.presentation.view.activity.SyncLibraryActivity
import com.calnovo.app.profile.account.base.presentation.activity.AuthenticationActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.ten.stereophilemag.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/**
 * Preferences (job 18) from the profile hub: what is picked on the download, reader and library
 * pages is what the reader SDK and the push auto-download read; a signed-in reader's e-mail settings
 * are kept on the backend, and the library sync page syncs the library.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreferencesFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    /**
     * Both taps and checks go through the string resources, so the test follows the app's wording.
     */
    private fun s(id: Int) = app.getString(id)

    /** Taps [entry] on [list] and answers the page it opens, once shown. */
    private fun page(list: View, entry: Int, shown: Int): View {
        ComposeUi.click(list, s(entry))
        // The texts are joined into one string before matching, so the expected text may sit
        // inside a longer label, or even span two neighbouring ones.
        return launch(nextStarted()).window.decorView.also { p -> assertTrue(s(shown), idleUntil { s(shown) in ComposeUi.texts(p).joinToString() }) }
    }

    /** Every window's root view: activities, dialogs and the popup menus the pages open. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        (c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** Runs the main looper task by task until [done]: while a popup menu is open a frame stays due, so idling would never end. */
    private fun step(done: () -> Boolean) = (0 until 2000).any {
        // When the looper is idle, the clock moves one 16 ms frame ahead so delayed tasks come
        // due. Otherwise exactly one pending task runs, and done is checked between tasks.
        shadowOf(Looper.getMainLooper()).run { if (isIdle) idleFor(Duration.ofMillis(16)) else runOneTask() }
        // any stops at the first true. After 2000 rounds, up to about 32 s of looper time when
        // every round idles, it returns false and the caller's assertion fails.
        done()
    }

    /** Opens the drop-down of [row] and picks [option]. */
    private fun pick(page: View, row: Int, option: Int) {
        // Looked up afresh on each call as the newest window whose texts include the option, so it
        // becomes null once no window shows it.
        val menu = { windows().lastOrNull { s(option) in ComposeUi.texts(it) } }
        ComposeUi.click(page, s(row))
        assertTrue(s(option), step { menu() != null })
        // The click goes to the popup's root, since the option is drawn in that window and not on
        // the page.
        ComposeUi.click(menu()!!, s(option))
        // Waiting until no window shows the option means the next step starts only after the popup
        // has gone.
        assertTrue(step { menu() == null })
    }

    /**
     * Takes the first node whose labels include the row's title, then its single child with a
     * toggle state, and compares that state to On. It throws if no row matches or if there is not
     * exactly one such child.
     */
    private fun isOn(page: View, row: Int) = ComposeUi.nodes(page).first { s(row) in ComposeUi.labels(it) }.children
        .single { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState] == ToggleableState.On

    @Test
    fun whatIsPickedIsWhatTheReaderAndThePushDownloadRead() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home().window.decorView
            // The reader entry is awaited as the sign that the preferences page has been built.
            val preferences = page(home, R.string.profile_preferences, R.string.profile_preferences_reader)
            AppRun.screenshot(preferences, "preferences")
            // Tapping the row's title flips mobile-data download, which the later check expects to
            // be true.
            ComposeUi.click(page(preferences, R.string.profile_preferences_download, R.string.profile_preferences_download_mobile_data_title),
                s(R.string.profile_preferences_download_mobile_data_title))
            // The thumbnail tap leaves the bar off (false below), and the reading mode is then set
            // to text.
            page(preferences, R.string.profile_preferences_reader, R.string.profile_preferences_reader_thumbnail_title).let {
                ComposeUi.click(it, s(R.string.profile_preferences_reader_thumbnail_title))
                pick(it, R.string.profile_preferences_reader_reading_mode_title, R.string.text_reading_mode)
            }
            val library = page(preferences, R.string.profile_preferences_library, R.string.profile_preferences_library_sync_title)
            // This is the only switch tapped on the library page before isNotificationsEnabled is
            // asserted true below.
            ComposeUi.click(library, s(R.string.profile_preferences_library_autodownload_title))
            pick(library, R.string.profile_preferences_library_delete_downloads_title, R.string.preferences_auto_delete_one_week)
            AppRun.screenshot(library, "preferences-library")

            val sdk = CalnovoPro.sdk().preferences
            // The list runs in the same order as the steps above: mobile data, thumbnails, reading
            // mode and auto-delete.
            assertEquals(listOf(true, false, ReadMode.TEXT, AutoDeleteMode.WEEK),
                listOf(sdk.downloadUsingMobileData, sdk.showThumbnailsBar, sdk.defaultReaderMode, sdk.defaultAutoDeleteMode))
            // The UserPreferences object is fetched from the app's graph by its provider name, so
            // the app's own instance is read.
            assertTrue(AppRun.graph<UserPreferences>("provideUserManager\$configuration_releaseProvider").isNotificationsEnabled())

            // Signed out, the library sync asks for sign-in first.
            ComposeUi.click(library, s(R.string.profile_preferences_library_sync_title))
            // Only the started intent's class is checked; the sign-in screen is not launched.
            assertEquals(AuthenticationActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aSignedInReadersEmailSettingsAreKeptOnTheBackendAndTheLibrarySyncs() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home()
            // Registering first puts the preferences pages in a signed-in state for this reader.
            AccountRun.register(home, "nora@example.com", "secret12")
            val preferences = page(home.window.decorView, R.string.profile_preferences, R.string.profile_preferences_notifications)
            val marketing = R.string.profile_preferences_notifications_marketing_title
            val delivery = R.string.profile_preferences_notifications_new_issue_title
            val first = page(preferences, R.string.profile_preferences_notifications, marketing)
            // A fresh account starts with new-issue e-mails on and marketing off.
            assertEquals(listOf(true, false), listOf(isOn(first, delivery), isOn(first, marketing)))
            ComposeUi.click(first, s(marketing))
            assertTrue(idleUntil { isOn(first, marketing) })
            // Opening the page again reads the switches anew, so both being on shows the marketing
            // change was kept.
            val again = page(preferences, R.string.profile_preferences_notifications, marketing)
            assertEquals(listOf(true, true), listOf(isOn(again, delivery), isOn(again, marketing)))

            val library = page(preferences, R.string.profile_preferences_library, R.string.profile_preferences_library_sync_title)
            ComposeUi.click(library, s(R.string.profile_preferences_library_sync_title))
            // The cast fails if the sync tap started any other activity.
            val sync = launch(nextStarted()) as SyncLibraryActivity
            // As on a phone, the tap's bind creates the service, which syncs from its onCreate.
            val service = Robolectric.buildService(LibrarySyncService::class.java)
            val intent = Intent(app, LibrarySyncService::class.java)
            // Robolectric does not create services on bind, so this intent is mapped to the
            // component and to the binder from the service's onBind. A bind with an equal intent
            // then connects to that binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, LibrarySyncService::class.java), service.get().onBind(intent))
            sync.findViewById<View>(R.id.progress_button).performClick()
            // create() runs after the click, so onCreate, and with it the sync, comes after the
            // activity has bound.
            service.create()
            // The whole text must equal the success message.
            assertTrue("no success message", idleUntil { AppRun.views<TextView>(sync.window.decorView).any { it.text == s(R.string.sync_library_success) } })
            AppRun.screenshot(sync.window.decorView, "sync-library")
        } finally {
            backend.stop()
        }
    }
}
