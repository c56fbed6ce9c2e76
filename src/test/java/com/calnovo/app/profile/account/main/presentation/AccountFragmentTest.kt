/*
 * A single test walks the account page after registering. It opens the account from Home by
 * clicking the address, then opens the user id page, the change-password page and the sign-out
 * dialog in turn. Each page is launched from the intent the previous click produced, and the
 * account intent is kept so the result returned to Home can be read at the end. The backend runs
 * from its data file and is stopped in finally.
 */
package com.calnovo.app.profile.account.main.presentation

import android.app.Activity
import app.session.prefs.UserPreferences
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

/** The account page (job 16): a signed-in reader sees the address and user id, changes the password and signs out from it. */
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
            // Waits for registration to show the address on Home before clicking it; the result is
            // not asserted here.
            idleUntil { "ada@example.com" in ComposeUi.texts(home.window.decorView) }
            ComposeUi.click(home.window.decorView, "ada@example.com")
            // This intent is kept for returnResult at the end.
            val accountIntent = nextStarted()
            val account = launch(accountIntent)
            // The condition is never true, so idleUntil runs to its full limit of 1000 and lets
            // the page settle; the result is ignored.
            idleUntil(1000) { false }
            ComposeUi.click(account.window.decorView, app.getString(R.string.profile_account_userid))
            val userId = launch(nextStarted())
            // The shown id must be the one stored in the app's user preferences, looked up by
            // provider name.
            val id = AppRun.graph<UserPreferences>("provideUserManager\$configuration_releaseProvider").getUserId()
            assertTrue("no user id $id", idleUntil { ComposeUi.texts(userId.window.decorView).any { it.contains("$id") } })

            // Change password: a wrong current password shows the backend's message; the right one changes it.
            ComposeUi.click(account.window.decorView, app.getString(R.string.profile_account_changepassword))
            val change = launch(nextStarted()).window.decorView
            idleUntil(1000) { false }
            // A wrong current password with a matching new pair is entered, so any refusal has to
            // come from the backend's message.
            ComposeUi.type(change, app.getString(R.string.current_password), "wrong1")
            ComposeUi.type(change, app.getString(R.string.new_password), "babbage22")
            ComposeUi.type(change, app.getString(R.string.confirm_new_password), "babbage22")
            ComposeUi.click(change, app.getString(R.string.confirm))
            assertTrue("no backend message", idleUntil { ComposeUi.texts(change).any { "the current password is wrong" in it } })
            AppRun.screenshot(change, "change-password-refused")
            // Only the current password is retyped; the new password and confirmation fields still
            // hold "babbage22".
            ComposeUi.type(change, app.getString(R.string.current_password), "lovelace1")
            ComposeUi.click(change, app.getString(R.string.confirm))
            assertTrue("not changed", idleUntil { app.getString(R.string.password_changed) in ComposeUi.texts(change) })

            ComposeUi.click(account.window.decorView, app.getString(R.string.profile_account_signout))
            // Signing out asks for confirmation in a dialog first.
            assertTrue("no confirmation", idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
            ComposeUi.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.profile_account_logout_accept))
            // returnResult hands the account page's result back to Home, and signing out must give
            // RESULT_OK.
            assertEquals(Activity.RESULT_OK, AccountRun.returnResult(account, home, accountIntent))
            // Once the result is handled, Home shows the sign-in entry again.
            assertTrue("still signed in", idleUntil { app.getString(R.string.profile_signin) in ComposeUi.texts(home.window.decorView) })
        } finally {
            backend.stop()
        }
    }
}
