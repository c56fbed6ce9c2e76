package com.calnovo.app.issue.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.main.presentation.view.IssueListAdapter
import com.calnovo.app.issue.main.presentation.view.IssuesListActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AccountRun

/**
 * Issue lists (job 5): the storefront's "View all" opens the list's own screen, filled with the
 * list's issues from the backend.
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
}
