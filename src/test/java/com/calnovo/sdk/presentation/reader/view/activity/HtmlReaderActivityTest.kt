package com.calnovo.sdk.presentation.reader.view.activity

import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.BackendMain
import com.calnovo.sdk.R
import org.junit.Assert.assertEquals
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
import testing.AppRun.screenshot
import testing.LibraryRun

/** Reading an issue (job 13): a bought text issue tapped in the library downloads and opens in the text reader. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HtmlReaderActivityTest {

    @Before
    fun prepare() = AppRun.prepare()

    @Test
    fun aBoughtIssueTappedInTheLibraryOpensInTheTextReaderWithItsStories() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = LibraryRun.signedInLibrary(202, expected = listOf(202))
            LibraryRun.open(home, 202)
            val started = nextStarted()
            assertEquals(HtmlReaderActivity::class.java.name, started.component!!.className)
            val reader = launch(started)
            val pager = reader.findViewById<ViewPager>(R.id.viewpager)
            assertTrue("no stories in the reader", idleUntil { (pager.adapter?.count ?: 0) > 0 })
            screenshot(reader.window.decorView, "reader-html")
        } finally {
            backend.stop()
        }
    }
}
