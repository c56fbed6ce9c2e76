/*
 * An abstract reader activity that shows HTML articles in a view pager under a toolbar and a
 * bottom bar, which slide in and out of view. It passes text-tool choices (font size, theme and
 * brightness) between the bottom bar, `mainPresenter` and the event manager. `onCreate` inflates
 * the binding before anything else reads it, then shows the bars and sets up the toolbar. User
 * changes come in through the `on*Changed` callbacks, which tell the presenter and update local
 * state and the bottom bar. The `track*` methods build parameter maps for `Analytics.logEvent`,
 * while `changeFontSize` and `changeThemeMode` publish events on `readerScope`.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.article.analytics.ArticleAnalytics
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderBinding
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.getScreenBrightness
import com.calnovo.sdk.presentation.setScreenBrightness
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBarButton
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsListener
import com.calnovo.sdk.presentation.utils.AnimationUtils

import java.util.HashMap

import javax.inject.Inject

import app.analytics2.Analytics
import kotlinx.coroutines.launch

abstract class BaseHtmlReaderActivity : BaseReaderActivity(),
    BaseHtmlReaderContract.View,
    HtmlReaderActivityInterface, TextToolsListener.TextModeActions {
    /**
     * Filled in by injection; as a lateinit property it throws if it is read before injection has
     * run.
     */
    @Inject
    lateinit var articleAnalytics: ArticleAnalytics

    /**
     * Starts false, so the `showBars` call in `onCreate` really runs the slide-in animations
     * instead of returning early.
     */
    private var barsShown: Boolean = false
    /**
     * Assigned only in `getViews`, so every method that touches `binding` must run after it;
     * subclasses can reassign it through the protected setter.
     */
    lateinit var binding: ZsdkActivityHtmlReaderBinding
        protected set
    /**
     * Holds the last applied or saved brightness; `loadTextToolsPreferences` replaces a stored -1
     * with the window's current value.
     */
    protected var currentBrightness: Int = 0
    protected var readerFontSize: ReaderFontSize? = null
    /**
     * Only `showBars` reads this, so a false value keeps the bottom bar from sliding in, but
     * `hideBars` still slides it out.
     */
    protected var showBottomBar = true

    abstract val mainPresenter: BaseHtmlReaderContract.Presenter

    /**
     * Every theme other than LIGHT is reported as night mode, so a change from grey to sepia logs
     * the same value on both sides.
     */
    private fun getContrastModeString(theme: ReaderTheme): String {
        return if (theme == ReaderTheme.LIGHT) {
            getString(R.string.zsdk_an_value_day_mode)
        } else {
            getString(R.string.zsdk_an_value_night_mode)
        }
    }

    /**
     * Needs `binding`, so it must run after `getViews`; if `supportActionBar` is null, no toolbar
     * settings are applied.
     */
    protected open fun setupToolbar() {
        setSupportActionBar(binding.htmlToolbar)

        val toolbar = supportActionBar
        toolbar?.let {
            setupToolbarCloseButton(it)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
    }

    private fun setupToolbarCloseButton(actionBar: ActionBar) {
        // SRC_ATOP keeps the icon's own transparency and paints its visible pixels in the
        // high_emphasis colour.
        val upArrow = resources.getDrawable(R.drawable.zsdk_ic_action_close)
        upArrow.setColorFilter(resources.getColor(R.color.high_emphasis), PorterDuff.Mode.SRC_ATOP)
        actionBar.setHomeAsUpIndicator(upArrow)
    }

    private fun trackActionChangeScreenBrightness() {
        val key = getString(R.string.zsdk_an_action_change_screen_brightness)
        Analytics.logEvent(key)
    }

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        // The event is sent from a coroutine, so this method returns before any listener has
        // handled the new size.
        readerScope.launch {
            eventManager.invokeEvent(Event.ChangeFontEvent(newFontSize))
        }
    }

    override fun changeThemeMode(oldReaderTheme: ReaderTheme, newReaderTheme: ReaderTheme) {
        readerScope.launch {
            eventManager.invokeEvent(Event.ChangeThemeModeEvent(oldReaderTheme, newReaderTheme))
        }
    }

    override fun closeScreen() {
        finish()
    }

    // A touch outside the window hides the bars
    override fun dispatchTouchEvent(ev: MotionEvent) =
        when (ev.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                hideBars()
                super.dispatchTouchEvent(ev)
            }
            else -> super.dispatchTouchEvent(ev)
        }

    override fun getConversionBox() =
        binding.conversionBox

    /**
     * Inflates the layout and sets it as the content view, then registers a one-shot layout
     * listener that positions the bookmark animation.
     */
    protected open fun getViews() {
        binding = ZsdkActivityHtmlReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the alignment runs on the first layout
                // pass only and not on every later relayout.
                binding.coordinatorLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Line the bookmark animation up with the bookmarks button once laid out
                binding.bookmarkAnimation.x =
                    binding.relativeLayout.findViewById<ReaderBottomBar>(R.id.bottom_bar)
                        .findViewById<ReaderBottomBarButton>(R.id.bookmarks).x
            }
        })
    }

    /**
     * Does nothing when the bars are already hidden; the bottom bar is looked up by id inside
     * `relativeLayout`, while `showBars` uses `binding.bottomBar`.
     */
    override fun hideBars() {
        if (barsShown) {
            barsShown = false
            AnimationUtils.slideUpTop(binding.htmlToolbar)
            val readerBottomBar = binding.relativeLayout.findViewById<View>(R.id.bottom_bar)
            AnimationUtils.slideDownBottom(readerBottomBar)
        }
    }

    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        currentBrightness: Int
    ) {
        this.readerFontSize = fontSizeFromPreferences

        currentReaderTheme = themeFromPreferences

        // A value of -1 means no brightness was stored, so the window's current brightness is kept
        // and recorded. Any other value, for example 120, is both recorded and applied to the
        // window.
        if (currentBrightness == -1) {
            this.currentBrightness = getScreenBrightness()
        } else {
            this.currentBrightness = currentBrightness
            setScreenBrightness(currentBrightness)
        }

        // Uses `currentReaderTheme` as it was just set from the preferences.
        binding.bottomBar.loadBottomBarPreferences(fontSizeFromPreferences, currentReaderTheme)
    }

    /**
     * Left empty, so this class does not lock the screen orientation.
     */
    override fun lockOrientationOnPhone() {}

    /**
     * Each tap flips the bars between shown and hidden.
     */
    override fun onActionUp() {
        if (barsShown) {
            hideBars()
        } else {
            showBars()
        }
    }

    override fun onBackPressed() {
        // Clears the view pager's transition name so that it is not matched as a shared element
        // during the return transition.
        binding.viewpager.transitionName = ""
        super.onBackPressed()
    }

    /**
     * Only applies the value to the window as a live preview; nothing is stored until
     * `onBrightnessSaved` is called.
     */
    override fun onBrightnessChanged(brightness: Int) {
        setScreenBrightness(brightness)
    }

    /**
     * Records the final value locally and hands it to the presenter to be persisted.
     */
    override fun onBrightnessSaved(currentBrightness: Int) {
        this.currentBrightness = currentBrightness
        mainPresenter.saveScreenBrightnessValue(currentBrightness)
    }

    /**
     * The order matters: `getViews` creates `binding`, which both `showBars` and `setupToolbar`
     * read.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        getViews()
        showBars()
        setupToolbar()
    }

    override fun onDarkThemeSelected() {
        // All four theme handlers set the view pager background to white and then pass the bars
        // and the title to the superclass for restyling.
        binding.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        super.onDarkThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    /**
     * The presenter gets the old and the new size before local state and the bottom bar are
     * updated to the new size.
     */
    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        mainPresenter.onFontSizeChanged(oldFontSize, newFontSize)
        readerFontSize = newFontSize
        binding.bottomBar.setCurrentFontSize(newFontSize)
    }

    override fun onGreyThemeSelected() {
        binding.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        super.onGreyThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onLightThemeSelected() {
        binding.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        super.onLightThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onPause() {
        super.onPause()
        // A text tools dialog that is visible when the activity pauses is dismissed.
        textToolsDialog?.let {
            if (it.isVisible) it.dismiss()
        }
    }

    override fun onReaderScrolled() {
        hideBars()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after the first creation, so the view mode is loaded
        // again each time the screen comes back.
        mainPresenter.loadViewMode()
    }

    override fun onSepiaThemeSelected() {
        binding.viewpager.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        super.onSepiaThemeSelected(binding.bottomBar, binding.htmlToolbar, binding.htmlToolbarTitle)
    }

    override fun onTextToSpeechClicked() {
        val key = getString(R.string.zsdk_an_tts_open)
        Analytics.logEvent(key)
        mainPresenter.onTextToSpeechClicked()
    }

    override fun onThemeModeChanged(oldTheme: ReaderTheme, newTheme: ReaderTheme) {
        mainPresenter.onReaderThemeChanged(oldTheme, newTheme)
        currentReaderTheme = newTheme
        binding.bottomBar.setCurrentTheme(newTheme)
    }

    override fun setTitle(publicationName: String, issueName: String) {
        // Only the publication name is shown in the toolbar
        binding.htmlToolbarTitle.text = publicationName
    }

    /**
     * Does nothing when the bars are already shown. With `showBottomBar` false only the toolbar
     * slides in, yet `barsShown` still becomes true.
     */
    override fun showBars() {
        if (!barsShown) {
            barsShown = true
            AnimationUtils.slideDownFromTop(binding.htmlToolbar)

            if (showBottomBar) {
                AnimationUtils.slideUpFromBottom(binding.bottomBar)
            }
        }
    }

    override fun trackChangeFontSize(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldSize: ReaderFontSize,
        newSize: ReaderFontSize
    ) {
        // Font sizes are logged as `ReaderFontSize.value` converted to text, and the ids as
        // decimal strings, so an id of 42 is logged as "42".
        val data: MutableMap<String, String> = HashMap()
        data.apply {
            put(getString(R.string.zsdk_an_param_font_size_origin), oldSize.value.toString())
            put(getString(R.string.zsdk_an_param_font_size_dest), newSize.value.toString())
            put(getString(R.string.zsdk_an_param_publication_id), publicationId.toString())
            put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
            put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        }

        val key = getString(R.string.zsdk_an_action_change_font_size)
        Analytics.logEvent(key, data)
    }

    override fun trackChangeMode(
        publicationId: Int,
        issueId: Int,
        articleId: Int,
        oldViewMode: ReaderTheme,
        newViewMode: ReaderTheme
    ) {
        val data: MutableMap<String, String> = HashMap()
        data.apply {
            // Both modes pass through `getContrastModeString`, so a change from LIGHT to SEPIA is
            // logged as day mode to night mode.
            put(getString(R.string.zsdk_an_param_contrast_mode_origin), getContrastModeString(oldViewMode))
            put(getString(R.string.zsdk_an_param_contrast_mode_dest), getContrastModeString(newViewMode))
            put(getString(R.string.zsdk_an_param_publication_id), publicationId.toString())
            put(getString(R.string.zsdk_an_param_issue_id), issueId.toString())
            put(getString(R.string.zsdk_an_param_article_id), articleId.toString())
        }

        val key = getString(R.string.zsdk_an_action_change_contrast_mode)
        Analytics.logEvent(key, data)
    }

    /**
     * Calls the private helper, which logs the brightness event without any parameters.
     */
    override fun trackChangesScreenBrightness() {
        trackActionChangeScreenBrightness()
    }
}
