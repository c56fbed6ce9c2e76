package com.calnovo.app.issue.main

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.calnovo.app.home.presentation.view.CalnovoBottomNavigationView
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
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
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AccountRun

/**
 * Issue lists (job 5): the storefront's "View all" opens the list's own screen, filled with the
 * list's issues from the backend; a category's list offers its sort orders in a sheet, and sorted by title
 * comes back in title order.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IssuesListActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun viewAllOpensTheListWithItsIssues() {
        val backend = AppRun.startBackend()
        try {
            val home = AccountRun.home(R.id.menu_shop)
            var viewAll: View? = null
            assertTrue("no View all", idleUntil {
                viewAll = AppRun.allViews(home.window.decorView).firstOrNull { it.id == R.id.tv_view_all && it.isShown }
                viewAll != null
            })
            viewAll!!.performClick()
            val list = launch(nextStarted())
            assertTrue(list is IssuesListActivity)
            assertTrue("issue list not filled", idleUntil {
                AppRun.views<RecyclerView>(list.window.decorView).any { it.adapter is IssueListAdapter && it.adapter!!.itemCount > 0 }
            })
            AppRun.screenshot(list.window.decorView, "issue-list-view-all")

            // A category from the Search tab opens its list, whose sort icon opens the sort sheet.
            AppRun.views<CalnovoBottomNavigationView>(home.window.decorView).single().selectTabByMenuId(R.id.menu_search)
            var category: View? = null
            assertTrue("no category", idleUntil {
                category = AppRun.views<TextView>(home.window.decorView)
                    .firstOrNull { it.id == R.id.tv_category_title && it.text.toString() == "Audio & Hi-Fi" }?.parent as View?
                category != null
            })
            category!!.performClick()
            val categoryList = launch(nextStarted()) as FragmentActivity
            fun titles() = AppRun.views<RecyclerView>(categoryList.window.decorView).mapNotNull { it.adapter as? IssueListAdapter }.flatMap { a -> a.dataSet.map { it.publicationName } }
            idleUntil { titles().size == 2 }
            assertEquals(listOf("Sound Monthly", "Amp & Speaker"), titles())
            categoryList.findViewById<View>(R.id.toolbar_action_sort).performClick()
            var sheet: Dialog? = null
            assertTrue("no sort sheet", idleUntil {
                sheet = (categoryList.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG) as? DialogFragment)?.dialog
                sheet?.isShowing == true
            })
            AppRun.screenshot(sheet!!.window!!.decorView, "category-sort-sheet")
            sheet!!.findViewById<View>(R.id.alphabetical_sort_type).performClick()
            // the app goes to the background (its state saved) before the sheet's closing delay ends: it closes all the same
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(categoryList, Bundle())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            assertNull(categoryList.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG))
            assertTrue("not sorted by title: ${titles()}", idleUntil { titles() == listOf("Amp & Speaker", "Sound Monthly") })
        } finally {
            backend.stop()
        }
    }
}
