package com.calnovo.app.library.presentation.view.fragment

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import backend.BackendMain
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet
import com.calnovo.app.library.domain.LibraryPreferences
import com.calnovo.app.library.presentation.model.LibraryDataItem
import com.calnovo.app.library.presentation.model.LibrarySorting
import com.calnovo.app.library.presentation.view.adapter.LibraryAdapter
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet
import com.ten.stereophilemag.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.screenshot
import testing.LibraryRun

/**
 * The library (job 12): a customer who signs in finds the issues bought on the backend in the Read tab;
 * one whose entitlement the backend revoked (issue 201 for this customer in the data file) leaves it with an alert.
 * An issue archived and a sort picked from their sheets apply, and the sheets close, though the app is left at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibraryFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun aSignedInCustomerFindsTheBoughtIssuesInTheReadTab() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = LibraryRun.signedInLibrary(202, 101, 201, expected = listOf(202, 101))
            val alert = app.getString(R.string.library_issue_revoked_notification, "Issue 41")
            assertTrue("no revoked alert", idleUntil { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == alert } })
            screenshot(home.window.decorView, "library-signed-in")

            // An option picked in an issue's options sheet, then the app left before the sheet closes: it applies, the sheet closes.
            val activity = home as FragmentActivity
            var options: View? = null
            assertTrue("no issue options", idleUntil {
                options = LibraryRun.list(home).findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.entitlement_recycler_item_mylib_options_rl)
                options != null
            })
            options!!.performClick()
            pickThenLeave(activity, IssueOptionsBottomSheet.TAG, R.id.bottom_sheet_item_archive)
            val shown = { (LibraryRun.list(home).adapter as LibraryAdapter).let { a -> (0 until a.itemCount).map { (a.getItem(it) as LibraryDataItem).issueId } } }
            assertTrue("not archived: ${shown()}", idleUntil { shown() == listOf(101) })

            // The same with a sort picked in the sort sheet.
            AppRun.allViews(home.window.decorView).first { it.id == R.id.filter_action && it.isShown }.performClick()
            pickThenLeave(activity, LibrarySortBottomSheet.TAG, R.id.alphabetical_sort_type)
            val sort = AppRun.graph<LibraryPreferences>("provideLibraryConfigurationRepository\$app_releaseProvider")
            assertEquals(LibrarySorting.AlphabeticalSortType, sort.getLibrarySortType())
        } finally {
            backend.stop()
        }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    /** Taps [option] in the sheet tagged [tag], then the app goes to the background (its state saved) and returns. */
    private fun pickThenLeave(activity: FragmentActivity, tag: String, option: Int) {
        var sheet: DialogFragment? = null
        assertTrue("no sheet $tag", idleUntil { sheet = fragments(activity).firstOrNull { it.tag == tag } as DialogFragment?; sheet?.dialog?.isShowing == true })
        sheet!!.dialog!!.findViewById<View>(option).performClick()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnSaveInstanceState(activity, Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        instrumentation.callActivityOnResume(activity)
        assertNull("sheet $tag still open", fragments(activity).firstOrNull { it.tag == tag })
    }
}
