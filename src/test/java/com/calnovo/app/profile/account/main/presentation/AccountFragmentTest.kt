package com.calnovo.app.profile.account.main.presentation

import android.app.Activity
import backend.Backend
import backend.BackendMain
import com.ten.stereophilemag.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import testing.AccountRun
import testing.AppRun
import testing.AppRun.app
import testing.ComposeUi.idleUntil
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.ComposeUi

/** The account page (job 16): a signed-in reader sees the address and user id, and signs out from it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountFragmentTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun theAccountPageShowsTheReaderAndSignsOut() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = AccountRun.home()
            AccountRun.register(home, "ada@example.com", "lovelace1")
            idleUntil { "ada@example.com" in ComposeUi.texts(home.window.decorView) }
            ComposeUi.click(home.window.decorView, "ada@example.com")
            val accountIntent = nextStarted()
            val account = launch(accountIntent)
            idleUntil(1000) { false }
            ComposeUi.click(account.window.decorView, app.getString(R.string.profile_account_userid))
            val userId = launch(nextStarted())
            assertTrue("no user id", idleUntil { ComposeUi.texts(userId.window.decorView).any { it.contains("1001") } })

            ComposeUi.click(account.window.decorView, app.getString(R.string.profile_account_signout))
            assertTrue("no confirmation", idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            ComposeUi.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.profile_account_logout_accept))
            assertEquals(Activity.RESULT_OK, AccountRun.returnResult(account, home, accountIntent))
            assertTrue("still signed in", idleUntil { app.getString(R.string.profile_signin) in ComposeUi.texts(home.window.decorView) })
        } finally {
            backend.stop()
        }
    }
}
