package com.calnovo.app.profile.account.base.presentation.activity

import backend.Backend
import backend.BackendMain
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AccountRun
import testing.AppRun
import testing.ComposeUi
import testing.ComposeUi.idleUntil

/**
 * Register (job 15) as a reader meets it: from Home's Account tab through the welcome screen to the
 * register form; the account is made on the stand-in backend and signed in with the same password.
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
            assertTrue("not signed in", idleUntil { "ada@example.com" in ComposeUi.texts(home.window.decorView) })
        } finally {
            backend.stop()
        }
    }
}
