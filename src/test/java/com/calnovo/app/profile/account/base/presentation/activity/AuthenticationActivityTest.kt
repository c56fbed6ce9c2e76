/*
 * Two end-to-end tests on the running app. The first starts the backend from its data file,
 * registers through AccountRun from Home, and waits until the address appears in Home's window.
 * The second creates a customer on the backend, starts the splash screen, takes the intent it
 * starts, signs in through LibraryRun with a different password, and waits for the
 * invalid-credentials text. Both stop the backend in finally.
 */
package com.calnovo.app.profile.account.base.presentation.activity

import android.content.Intent
import backend.Backend
import backend.BackendMain
import com.calnovo.app.splash.presentation.activity.SplashActivity
import com.ten.stereophilemag.R
import org.junit.Assert.assertFalse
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
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.BackendCustomer
import testing.LibraryRun
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/**
 * Register (job 15) as a reader meets it: from Home's Account tab through the welcome screen to the
 * register form; the account is made on the stand-in backend and signed in with the same password.
 * Sign-in (job 15) with a wrong password: the backend's bad-credentials code becomes the app's message.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AuthenticationActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun aNewReaderRegistersFromTheAccountTabAndIsSignedIn() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = AccountRun.home()
            AccountRun.register(home, "ada@example.com", "lovelace1")
            // Registration finishes asynchronously, so the address is polled for in Home's texts.
            assertTrue("not signed in", idleUntil { "ada@example.com" in ComposeUi.texts(home.window.decorView) })
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheWrongCredentialsMessage() {
        val backend = AppRun.startBackend()
        try {
            BackendCustomer.create("ann@example.com", "secret1")
            launch(Intent(app, SplashActivity::class.java))
            // The intent the splash starts is taken from the queue but not launched.
            nextStarted()
            // "secret2" differs from the "secret1" given when the customer was created.
            val auth = LibraryRun.sendSignIn("ann@example.com", "secret2")
            val message = app.getString(R.string.signin_error_invalidcredentials)
            // The failure message lists every text on the screen at the moment the assertion is
            // built.
            assertTrue(ComposeUi.texts(auth.window.decorView).toString(), idleUntil { ComposeUi.texts(auth.window.decorView).any { message in it } })
            // A refused sign-in must leave the sign-in activity open.
            assertFalse("signed in", auth.isFinishing)
        } finally {
            backend.stop()
        }
    }
}
