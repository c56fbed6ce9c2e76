/*
 * Base screen for the issue readers, tying together reading-time analytics, theme colouring, error
 * dialogs and event subscription. onCreate makes a main-thread coroutine scope, reads the issue
 * from the intent, stores the orientation and usually starts a 15-second engaged-reading countdown
 * in that scope. The reader timer pauses and resumes with the activity, and onDestroy sends its
 * total before cancelling the scope. Theme changes go through currentReaderTheme and the four
 * on*ThemeSelected methods, and the menu icons pick up the theme when the toolbar icon is
 * retinted.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.snackbar.Snackbar
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.sdk.R
import com.calnovo.sdk.article.presentation.activity.ArticleReaderActivity
import com.calnovo.sdk.base.domain.analytics.ReaderAnalytics
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.util.ReaderTimerManager
import com.calnovo.sdk.presentation.utils.TintUtils

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

abstract class BaseReaderActivity : BaseActivity(), BaseReaderViewContract, ReaderThemeContract {
    @Inject lateinit var readerAnalytics: ReaderAnalytics
    @Inject lateinit var eventManager: EventManager

    /**
     * Set only by getExtras when the intent carries EXTRA_ISSUE_INFORMATION; trackClickOverview
     * reads it and throws UninitializedPropertyAccessException if it was never set.
     */
    internal lateinit var issueInformation: IssueInformation

    /**
     * Captured once in onCreate and returned unchanged by getScreenOrientation.
     */
    private var orientation: Int = 0
    private var topBarMenu: Menu? = null
    /**
     * Passed to updateBottomBarTheme by each theme method so the bottom bar can show the current
     * page's bookmark state.
     */
    protected var currentPageHasBookmarks: Boolean = false
    /**
     * Kept, like errorSnackBar below, so onDestroy can dismiss whatever is still showing.
     */
    internal var errorDialog: Dialog? = null
    internal var errorSnackBar: Snackbar? = null
    /**
     * Holds the single pending countdown; setReadingTimerCountdown cancels it before starting a
     * new one, so two engaged events are never queued at once.
     */
    private var engagedReadingJob: Job? = null
    /**
     * Created in onCreate and cancelled in onDestroy; the private setter keeps subclasses from
     * swapping it.
     */
    internal lateinit var readerScope: CoroutineScope
        private set

    /**
     * Read only in onCreateOptionsMenu; subclasses override these to show the matching menu items.
     */
    protected open var showMenuHowToNavigate = false
    protected open var showMenuShare = false

    /**
     * The observer runs after every assignment, even when the value is unchanged, but passes null
     * views, so from here only the null-safe calls run; subclasses call these methods with their
     * own views to recolour them.
     */
    var currentReaderTheme: ReaderTheme by Delegates.observable(ReaderTheme.LIGHT) { _, _, newValue ->
        when (newValue) {
            ReaderTheme.LIGHT -> onLightThemeSelected(null, null, null)
            ReaderTheme.SEPIA -> onSepiaThemeSelected(null, null, null)
            ReaderTheme.GREY -> onGreyThemeSelected(null, null, null)
            ReaderTheme.DARK -> onDarkThemeSelected(null, null, null)
        }
    }

    protected var textToolsDialog: TextToolsDialogFragment? = null

    abstract fun getSource(): String

    protected var readerTimerManager = ReaderTimerManager()

    /**
     * Chosen from the concrete class: PdfReaderActivity gives PDF, HtmlReaderActivity gives TEXT,
     * any other subclass gives null, which trackClickOverview passes on as is.
     */
    private val readerMode: ReadMode?
        get() {
            return when (this) {
                is PdfReaderActivity -> ReadMode.PDF
                is HtmlReaderActivity -> ReadMode.TEXT
                else -> null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before setReadingTimerCountdown below, which launches in it.
        readerScope = CoroutineScope(Dispatchers.Main)
        getExtras(intent)
        orientation = resources.configuration.orientation
        // && binds tighter than ||, so this skips when (switch mode and countdown already sent) or
        // the screen is an article reader; with switch mode true but countdown false the countdown
        // still starts.
        if (intent.getBooleanExtra("EXTRA_SWITCH_MODE", false) &&
            intent.getBooleanExtra("EXTRA_COUNTDOWN_SENT", false) ||
            this is ArticleReaderActivity
        ) {
            return
        }
        setReadingTimerCountdown(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.zsdk_contents_reader, menu)
        val menuItemNavigate = menu.findItem(R.id.item_menu_how_to_navigate)
        menuItemNavigate?.isVisible = showMenuHowToNavigate
        val menuItemShare = menu.findItem(R.id.item_menu_share)
        menuItemShare?.isVisible = showMenuShare
        // Every icon is tinted for the current theme, with LIGHT falling to the else branch;
        // setHomeToolbarColor calls invalidateOptionsMenu, which re-runs this so icons follow
        // theme changes.
        val menuSize = menu.size()
        for (i in 0 until menuSize) {
            val menuItem = menu.getItem(i)
            val menuIcon = menuItem?.icon
            menuIcon?.let {
                val colorRes = when (currentReaderTheme) {
                    ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
                    ReaderTheme.GREY -> R.color.reader_grey_primary_text
                    ReaderTheme.DARK -> R.color.reader_dark_primary_text
                    else -> R.color.high_emphasis
                }
                val colorValue = ContextCompat.getColor(this, colorRes)
                DrawableCompat.setTint(it, colorValue)
            }
        }
        return true
    }

    /**
     * Returns true for the two handled items and defers everything else to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.item_menu_how_to_navigate -> {
                onClickMenuHowToNavigate()
                true
            }
            R.id.item_menu_share -> {
                onClickMenuShare()
                true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    protected open fun onClickMenuHowToNavigate() {
        // Do nothing by default
    }

    protected open fun onClickMenuShare() {
        // Do nothing by default
    }

    /**
     * If the key is present, a null value fails the !! and a value of another type fails the cast;
     * if absent, issueInformation stays uninitialized.
     */
    open fun getExtras(intent: Intent?) {
        intent?.run {
            val bundle = extras
            if (bundle != null && hasExtra("EXTRA_ISSUE_INFORMATION")) {
                issueInformation = bundle.getParcelable<Parcelable>("EXTRA_ISSUE_INFORMATION")!! as IssueInformation
            }
        }
    }

    /**
     * True when either the launching intent or the saved state carries the error flag.
     */
    protected fun errorInReader(savedInstanceState: Bundle?): Boolean {
        return intent.getBooleanExtra("EXTRA_SHOW_ERROR", false) ||
            (savedInstanceState?.getBoolean("EXTRA_SHOW_ERROR")) == true
    }

    override fun getScreenOrientation() = orientation

    /**
     * Retints the close icon, then invalidates the menu so onCreateOptionsMenu recolours the menu
     * icons too.
     */
    private fun setHomeToolbarColor(@ColorRes textColorId: Int, toolbar: Toolbar) {
        toolbar.navigationIcon =
            TintUtils().tintIcon(this, R.drawable.ic_close, textColorId)
        invalidateOptionsMenu()
    }

    /**
     * Paired with onResume so time in the background is not counted.
     */
    override fun onPause() {
        super.onPause()
        readerTimerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        readerTimerManager.resume()
    }

    /**
     * Dialogs are dismissed before the window goes away; cancelling the scope afterwards drops a
     * countdown still pending, so a reader closed within 15 seconds sends no engaged-reading
     * event.
     */
    override fun onDestroy() {
        super.onDestroy()
        errorDialog?.dismiss()
        errorSnackBar?.dismiss()
        readerAnalytics.sendReaderTimeEvent(readerTimerManager.get())
        readerScope.cancel()
    }

    /**
     * The delay keeps running while the activity is paused; only onDestroy or another call here
     * cancels it. After 15000 ms it sends the event and tells the timer manager it was sent.
     */
    protected fun setReadingTimerCountdown(isPreviewArticle: Boolean) {
        engagedReadingJob?.cancel()
        engagedReadingJob = readerScope.launch {
            delay(15000L)
            readerAnalytics.sendEngagedReadingEvent(getSource(), isPreviewArticle)
            readerTimerManager.countDownEventSent()
        }
    }

    /**
     * Pressing OK closes the reader; the dialog is stored so onDestroy can dismiss it.
     */
    override fun showForbiddenDownloadError(e: MobileDataDownloadNotAllowed) {
        errorDialog = AlertDialog.Builder(this)
            .setTitle(R.string.zsdk_forbidden_network_title)
            .setMessage(R.string.zsdk_forbidden_network_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }.create()?.also { it.show() }
    }

    /**
     * LENGTH_INDEFINITE keeps the bar on screen until dismissed; the retry action runs the given
     * function.
     */
    protected fun showRetrySnackbar(view: View, functionToExecute: () -> Unit) {
        errorSnackBar = Snackbar.make(view, R.string.zsdk_download_error_msg, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.zsdk_action_retry) {
                functionToExecute()
            }?.also { it.show() }
    }

    protected fun trackClickOverview() {
        // Throws if issueInformation was never set by getExtras.
        readerAnalytics.trackClickOverview(issueInformation.publicationId, issueInformation.issueId, readerMode)
    }

    override fun isTablet(): Boolean {
        return UIUtilsSDK.isTablet(this)
    }

    /**
     * The bottom bar reads currentReaderTheme, not the theme this method is named for, so direct
     * callers should set that property first; every view argument may be null and is then skipped.
     */
    protected fun onLightThemeSelected(readerBottomBar: ReaderBottomBar?, toolbar: Toolbar?, title: TextView?) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        title?.setTextColor(ContextCompat.getColor(this, R.color.high_emphasis))
        toolbar?.let { setHomeToolbarColor(R.color.high_emphasis, it) }
    }

    protected fun onSepiaThemeSelected(readerBottomBar: ReaderBottomBar?, toolbar: Toolbar?, title: TextView?) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_sepia_bottombar_bkg))
        title?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia))
        toolbar?.let { setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_sepia, it) }
    }

    protected fun onDarkThemeSelected(readerBottomBar: ReaderBottomBar?, toolbar: Toolbar?, title: TextView?) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.reader_dark_background))
        title?.setTextColor(ContextCompat.getColor(this, R.color.reader_dark_primary_text))
        toolbar?.let { setHomeToolbarColor(R.color.reader_dark_primary_text, it) }
    }

    protected fun onGreyThemeSelected(readerBottomBar: ReaderBottomBar?, toolbar: Toolbar?, title: TextView?) {
        readerBottomBar?.updateBottomBarTheme(currentReaderTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.reader_grey_background))
        title?.setTextColor(ContextCompat.getColor(this, R.color.reader_grey_primary_text))
        toolbar?.let { setHomeToolbarColor(R.color.reader_grey_primary_text, it) }
    }
    /**
     * Inline and reified so filterIsInstance can check T at runtime. Collection starts each time
     * the activity reaches RESUMED and is cancelled when it leaves that state, so the handler only
     * runs while the screen is resumed.
     */
    protected inline fun <reified T> onSubscribeEvent(crossinline function: (T) -> Unit) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventManager.events
                    .filterIsInstance<T>()
                    .collectLatest {
                        function(it)
                    }
            }
        }
    }
}
