package com.calnovo.app.library.presentation.view.fragment

import backend.Backend
import backend.BackendMain
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testing.AppRun
import testing.AppRun.screenshot
import testing.LibraryRun

/** The library (job 12): a customer who signs in finds the issues bought on the backend in the Read tab. */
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
            val home = LibraryRun.signedInLibrary(202, 101, expected = listOf(202, 101))
            screenshot(home.window.decorView, "library-signed-in")
        } finally {
            backend.stop()
        }
    }
}
