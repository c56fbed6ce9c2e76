/*
 * A reader bottom bar that hosts four buttons (contents, bookmarks, text tools, read mode) and a
 * progress bar, all inflated through view binding. Clicks reach onClick, which sends them by view
 * id to one of two optional listeners, except read mode, which flips the stored mode between PDF
 * and TEXT and reports both values. Theme changes go from updateBottomBarTheme to a background
 * color and then to each button's updateText. The stored theme and read mode decide how later
 * bookmark and read-mode updates look, so callers should set them before those updates.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBottomBarBinding

class ReaderBottomBar : ConstraintLayout, View.OnClickListener {
    private lateinit var readerBottomBar: ZsdkBottomBarBinding
    private var toolsListener: ToolsListener? = null
    private var bottomBarListeners: BottomBarListeners? = null
    private var currentFontSize = ReaderFontSize.S6
    private var currentReadMode = ReadMode.PDF
    private var currentTheme = ReaderTheme.LIGHT

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(getContext())
        readerBottomBar = ZsdkBottomBarBinding.inflate(inflater, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        val inflater = LayoutInflater.from(getContext())
        readerBottomBar = ZsdkBottomBarBinding.inflate(inflater, this, true)
        // This view is the one click handler for all four buttons, so onClick tells them apart by
        // id.
        readerBottomBar.contents.setOnClickListener(this)
        readerBottomBar.bookmarks.setOnClickListener(this)
        readerBottomBar.textTools.setOnClickListener(this)
        readerBottomBar.readMode.setOnClickListener(this)
    }

    private fun onReadModeChanged() {
        val previousReadMode = currentReadMode
        // Toggle: PDF becomes TEXT, and TEXT or any other value becomes PDF.
        currentReadMode = if (previousReadMode == ReadMode.PDF) ReadMode.TEXT else ReadMode.PDF
        // With no listener set, the mode still changes but nobody is told.
        if (bottomBarListeners != null) {
            bottomBarListeners!!.onReaderModeChanged(previousReadMode, currentReadMode)
        }
    }

    /**
     * Contents and bookmarks go to BottomBarListeners, text tools go to ToolsListener, and unknown
     * ids are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.contents -> if (bottomBarListeners != null) {
                bottomBarListeners!!.onTableOfContentsClicked()
            }
            R.id.bookmarks -> if (bottomBarListeners != null) {
                bottomBarListeners!!.onBookmarkClicked()
            }
            R.id.text_tools -> if (toolsListener != null) {
                toolsListener!!.onTextToolsClicked()
            }
            R.id.read_mode -> onReadModeChanged()
            else -> {
            }
        }
    }

    /**
     * Applies the bar color resource, sets the progress drawable again, then recolors every button
     * for the theme.
     */
    private fun changeBottomBarMode(color: Int, readTheme: ReaderTheme, bookmark: Boolean) {
        readerBottomBar.readerBottomBar.setBackgroundColor(ContextCompat.getColor(context, color))
        readerBottomBar.bottomBarProgress.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
        updateIconsTextColor(readTheme, bookmark)
    }

    private fun updateIconsTextColor(readTheme: ReaderTheme, bookmark: Boolean) {
        // The bookmark flag is passed on because updateBookmarksWithTheme skips recoloring when it
        // is true, so a highlighted bookmark keeps its highlight color.
        readerBottomBar.bookmarks.updateBookmarksWithTheme(bookmark, readTheme)
        readerBottomBar.contents.updateText(readTheme)
        readerBottomBar.textTools.updateText(readTheme)
        readerBottomBar.readMode.updateText(readTheme)
    }

    /**
     * Each theme maps to its own bar color resource; the else branch leaves the bar unchanged.
     */
    fun updateBottomBarTheme(theme: ReaderTheme, bookmark: Boolean) {
        when (theme) {
            ReaderTheme.LIGHT -> changeBottomBarMode(
                R.color.reader_light_bottom_bar,
                theme,
                bookmark
            )
            ReaderTheme.SEPIA -> changeBottomBarMode(
                R.color.reader_sepia_bottom_bar,
                theme,
                bookmark
            )
            ReaderTheme.GREY -> changeBottomBarMode(
                R.color.reader_grey_bottom_bar,
                theme,
                bookmark
            )
            ReaderTheme.DARK -> changeBottomBarMode(
                R.color.reader_dark_bottom_bar,
                theme,
                bookmark
            )
            else -> {}
        }
    }

    /**
     * Every flag defaults to false, so a call with no arguments hides all four buttons; GONE also
     * removes them from the layout.
     */
    fun setElements(
        hasTableOfContent: Boolean = false,
        hasBookmarks: Boolean = false,
        hasTextToolsButton: Boolean = false,
        hasReadModeButton: Boolean = false
    ) {
        readerBottomBar.contents.visibility = if (hasTableOfContent) VISIBLE else GONE
        readerBottomBar.bookmarks.visibility = if (hasBookmarks) VISIBLE else GONE
        readerBottomBar.textTools.visibility = if (hasTextToolsButton) VISIBLE else GONE
        readerBottomBar.readMode.visibility = if (hasReadModeButton) VISIBLE else GONE
    }

    /**
     * Overloaded by listener type; each call replaces the earlier listener of that type.
     */
    fun setElementsListeners(bottomBarListeners: BottomBarListeners) {
        this.bottomBarListeners = bottomBarListeners
    }

    fun setElementsListeners(toolsListener: ToolsListener) {
        this.toolsListener = toolsListener
    }

    /**
     * setDisableMode sets a flag that makes later theme recolors skip this button. A later
     * setReadingMode undoes both steps, because updateReadModeIcon enables the button again and
     * setNewState clears the flag.
     */
    fun disableReadMode() {
        readerBottomBar.readMode.setDisableMode()
        readerBottomBar.readMode.isEnabled = false
    }

    /**
     * setBookmarkStatus undoes this: it enables the button again, and setHighlightMode or
     * setNormalMode clears the disabled flag.
     */
    fun disableBookmark() {
        readerBottomBar.bookmarks.setDisableMode()
        readerBottomBar.bookmarks.isEnabled = false
    }

    /**
     * This method and isPdfModeActionEnabled both set the enabled state of the same read-mode
     * button.
     */
    fun isViewModeActionEnabled(enabled: Boolean) {
        readerBottomBar.readMode.isEnabled = enabled
    }

    fun isPdfModeActionEnabled(enabled: Boolean) {
        readerBottomBar.readMode.isEnabled = enabled
    }

    fun isTextToolsActionEnabled(enabled: Boolean) {
        readerBottomBar.textTools.isEnabled = enabled
    }

    fun enableReadMode() {
        readerBottomBar.readMode.isEnabled = true
    }

    fun setCurrentFontSize(currentFontSize: ReaderFontSize) {
        this.currentFontSize = currentFontSize
    }

    /**
     * currentTheme is the theme setBookmarkStatus uses for the normal, unhighlighted color.
     */
    fun setCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
    }

    /**
     * Unlike a read-mode click, this sets the mode without calling the listener and then refreshes
     * the button.
     */
    fun setReadingMode(readMode: ReadMode) {
        this.currentReadMode = readMode
        updateReadModeIcon()
    }

    fun setBookmarkStatus(bookmark: Boolean) {
        readerBottomBar.bookmarks.isEnabled = true
        // True uses the primary highlight color. False uses the text color of currentTheme, so set
        // the theme first to match the bar.
        if (bookmark) {
            readerBottomBar.bookmarks.setHighlightMode()
        } else {
            readerBottomBar.bookmarks.setNormalMode(currentTheme)
        }
    }

    /**
     * The button shows the mode a tap switches to. In PDF mode it shows the text icon and the
     * "switch to text" label, and in TEXT it shows the PDF ones.
     */
    private fun updateReadModeIcon() {
        readerBottomBar.readMode.isEnabled = true
        var readModeResource = R.drawable.ic_text
        var readModeString = context.getString(R.string.zsdk_bottom_bar_switch_to_text)
        if (currentReadMode == ReadMode.TEXT) {
            readModeResource = R.drawable.ic_pdf
            readModeString = context.getString(R.string.zsdk_bottom_bar_switch_to_pdf)
        }
        readerBottomBar.readMode.setNewState(readModeResource, readModeString)
    }

    /**
     * The theme preference is stored as currentTheme with no redraw; recoloring happens only in
     * updateBottomBarTheme.
     */
    fun loadBottomBarPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        viewModeFromPreferences: ReaderTheme
    ) {
        currentTheme = viewModeFromPreferences
        currentFontSize = fontSizeFromPreferences
    }

    fun setTableOfContentVisibility(visible: Boolean) {
        readerBottomBar.contents.visibility = if (visible) VISIBLE else GONE
    }

    fun setViewModeVisibility(visible: Boolean) {
        readerBottomBar.readMode.visibility = if (visible) VISIBLE else GONE
    }

    fun showProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = VISIBLE
    }

    fun hideProgressBar() {
        readerBottomBar.bottomBarProgress.visibility = GONE
    }

    /**
     * One bar shows both values: download progress as secondaryProgress and reading progress as
     * the primary progress.
     */
    fun setDownloadProgress(progress: Int) {
        readerBottomBar.bottomBarProgress.secondaryProgress = progress
    }

    fun setReadingProgress(progress: Float) {
        // toInt truncates toward zero, so 42.9 becomes 42.
        readerBottomBar.bottomBarProgress.progress = progress.toInt()
    }

    interface BottomBarListeners {
        fun onTableOfContentsClicked()
        fun onBookmarkClicked()
        /**
         * Both parameters are nullable, but onReadModeChanged always passes non-null modes.
         */
        fun onReaderModeChanged(previousMode: ReadMode?, currentMode: ReadMode?)
    }

    interface ToolsListener {
        fun onTextToolsClicked()
    }
}
