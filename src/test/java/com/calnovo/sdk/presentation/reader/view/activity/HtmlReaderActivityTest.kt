package com.calnovo.sdk.presentation.reader.view.activity

import android.content.ClipboardManager
import android.view.ActionMode
import androidx.viewpager.widget.ViewPager
import backend.Backend
import backend.BackendMain
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.pdftron.pdf.PDFViewCtrl
import org.junit.Assert.assertEquals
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
import testing.AppRun.launch
import testing.AppRun.nextStarted
import testing.AppRun.screenshot
import testing.LibraryRun

/**
 * Reading an issue (job 13): a bought issue tapped in the library downloads and opens in the text reader, or in page mode.
 * Text picked in a story and copied reaches the clipboard as it reads.
 */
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

            val story = AppRun.views<ReaderWebView>(reader.window.decorView).first { it.isShown }
            story.startActionMode(null, ActionMode.TYPE_PRIMARY)!!.menu.performIdentifierAction(R.id.action_copy, 0)
            // The selection as the page hands it back: a JSON string with quotes, a tab, an escaped letter and a backslash.
            shadowOf(story).lastEvaluatedJavascriptCallback.onReceiveValue("\"\\\"Hi\\\"\\tcaf\\u00e9\\\\\"")
            assertEquals("\"Hi\"\tcafé\\", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aBoughtIssueWithPagesOpensInPageModeAtOnceAndShowsItsPageWhenItDownloads() {
        val backend = Backend.load(BackendMain.dataFile()).start(BackendMain.port())
        try {
            val home = LibraryRun.signedInLibrary(101, expected = listOf(101))
            CalnovoPro.sdk().preferences.defaultReaderMode = ReadMode.PDF // the reader mode a reader picks in Preferences
            LibraryRun.open(home, 101)
            val started = nextStarted()
            assertEquals(PdfReaderActivity::class.java.name, started.component!!.className)
            // the reader opens at once, while the tap's download of the page runs
            val reader = launch(started)
            assertTrue("no page opened", idleUntil { AppRun.views<PDFViewCtrl>(reader.window.decorView).single().doc?.pageCount == 1 })
            screenshot(reader.window.decorView, "reader-pdf")
        } finally {
            backend.stop()
        }
    }
}
