package com.calnovo.app.issue.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.calnovo.app.search.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.app
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AccountRun

/**
 * Issue lists (job 5): the storefront's "View all" opens the list's own screen, filled with the
 * list's issues from the backend; a category's list sorted by title from its sort sheet comes back in title order.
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
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aCategoryListSortedByTitleListsItsTitlesInOrder() {
        val backend = AppRun.startBackend()
        try {
            AccountRun.home(R.id.menu_shop)
            val list = launch(CategoryIssueListActivity.getCallingIntent(app, 105, "Audio & Hi-Fi", false)) as CategoryIssueListActivity
            fun titles() = AppRun.views<RecyclerView>(list.window.decorView).mapNotNull { it.adapter as? IssueListAdapter }.flatMap { a -> a.dataSet.map { it.publicationName } }
            idleUntil { titles().size == 2 }
            assertEquals(listOf("Sound Monthly", "Amp & Speaker"), titles())
            list.findViewById<View>(R.id.toolbar_action_sort).performClick()
            idleUntil { list.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG)?.view != null }
            list.supportFragmentManager.findFragmentByTag(CategorySortBottomSheet.TAG)!!.requireView().findViewById<View>(R.id.alphabetical_sort_type).performClick()
            assertTrue("not sorted by title: ${titles()}", idleUntil { titles() == listOf("Amp & Speaker", "Sound Monthly") })
        } finally {
            backend.stop()
        }
    }
}
