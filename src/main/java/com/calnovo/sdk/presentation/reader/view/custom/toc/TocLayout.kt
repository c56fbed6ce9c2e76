/*
 * Shows an issue's table of contents inside a start-side drawer, with a search field that filters
 * the stories and colors that follow the reader theme. Calling setup adds the search field's text
 * watcher and a drawer-close listener, stores the issue, applies the theme and asks the injected
 * presenter for stories. The presenter answers through showStories or showEmptySearch. Each
 * showStories call builds a new adapter, unlocks the drawer and sets up the list's layout only
 * once. Theme callbacks recolor both this layout and the current adapter, and a story tap goes to
 * the outer listener and, when the story has a first page, to an analytics event.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import app.analytics2.Analytics
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.show
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TocLayout(context: Context, attrs: AttributeSet?) :
    Hilt_TocLayout(context, attrs), TocContract.View, MenuItem.OnActionExpandListener {

    /**
     * Colors are resolved from the context on first read, which in practice is the first
     * applyTheme call made from setup.
     */
    private val lightThemeBackground by lazy { ContextCompat.getColor(context, android.R.color.white) }
    private val sepiaThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_sepia_mode_bkg) }
    private val greyThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_grey_mode_bkg) }
    private val darkThemeBackground by lazy { ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg) }
    private val whiteTextColor by lazy { ContextCompat.getColor(context, android.R.color.white) }
    private val blackTextColor by lazy { ContextCompat.getColor(context, android.R.color.black) }
    private val sepiaTextColor by lazy { ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia) }
    /**
     * Each view is looked up by id on first access and then cached, so the layout's children must
     * already be inflated when setup first touches them.
     */
    private val navDrawerRecyclerView by lazy { findViewById<RecyclerView>(R.id.nav_drawer_recycler_view) }
    private val tocToolbar by lazy { findViewById<Toolbar>(R.id.toc_toolbar) }
    private val tocEmptySearch by lazy { findViewById<TextView>(R.id.tocEmptySearch) }
    private val clearTocSearch by lazy { findViewById<ImageView>(R.id.clearTocSearch) }
    private val tocSearchView by lazy { findViewById<TextInputEditText>(R.id.tocSearchView) }
    private val tocTitle by lazy { findViewById<TextView>(R.id.toc_title) }
    private val magnifier by lazy { findViewById<ImageView>(R.id.magnifier) }
    private val tocSearchViewBg by lazy { findViewById<View>(R.id.tocSearchViewBg) }
    private val tocWrapper by lazy { findViewById<NestedScrollView>(R.id.tocWrapper) }
    /**
     * Set by setupUiIfNeeded so the layout manager and divider are added once; showStories runs on
     * every search result, and each extra call would otherwise stack another divider decoration.
     */
    private var isUiInitialized = false

    /**
     * Injected through the generated Hilt base class; setup, the search watcher and collapse all
     * call it, and a lateinit read before injection throws.
     */
    @Inject
    internal lateinit var presenter: TocContract.ViewActions

    private var readerTheme = ReaderTheme.LIGHT
    /**
     * Null until setup runs, so filtering, the collapse reload and click tracking do nothing
     * before then.
     */
    private var issueInformation: IssueInformation? = null
    private var listener: OnClickTocItemListener? = null
    /**
     * Replaced with a new instance on each non-null showStories; while it is still null, theme
     * callbacks recolor only this layout.
     */
    private var tocAdapter: TocAdapter? = null

    init {
        // Swiping cannot open the drawer until showStories receives a non-null list and unlocks
        // it; show still opens it in code.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
    }

    override fun hide() {
        closeDrawer(Gravity.START)
    }

    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
        tocAdapter?.onDarkThemeSelected()
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
        tocAdapter?.onGreyThemeSelected()
    }

    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
        tocAdapter?.onLightThemeSelected()
    }

    /**
     * Reloads the full, unfiltered story list for the stored issue; returning true lets the
     * collapse go ahead.
     */
    override fun onMenuItemActionCollapse(item: MenuItem) = true.also {
        issueInformation?.let { issue -> presenter.getStories(issue) }
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
        tocAdapter?.onSepiaThemeSelected()
    }

    /**
     * The issue is stored before getStories, so later searches and the collapse reload use the
     * same issue that the first load used.
     */
    override fun setup(issueInformation: IssueInformation, readerTheme: ReaderTheme, listener: OnClickTocItemListener?) {
        setupSearchBar()
        setupDrawer()
        this.issueInformation = issueInformation
        setReaderTheme(readerTheme)
        this.listener = listener
        presenter.getStories(issueInformation)
    }

    override fun show() {
        openDrawer(Gravity.START)
    }

    override fun showEmptySearch() {
        tocEmptySearch.show()
        navDrawerRecyclerView.hide()
    }

    /**
     * The list is made visible even when stories is null; in that case the previous adapter, if
     * any, stays attached and the drawer lock is left unchanged.
     */
    override fun showStories(stories: List<TocStoryView>?) {
        tocEmptySearch.hide()
        navDrawerRecyclerView.show()

        stories?.let {
            setDrawerLockMode(LOCK_MODE_UNLOCKED)
            tocAdapter = TocAdapter(it, readerTheme, object : TocAdapter.OnClickItemListener {
                override fun onClick(storyView: TocStoryView) {
                    listener?.onClicked(storyView)
                    // Taps on stories with no first page reach the outer listener but log no
                    // analytics event.
                    storyView.firstPage?.let { pageNumber ->
                        trackClickOnPage(pageNumber)
                    }
                }
            })

            navDrawerRecyclerView.let { recyclerView ->
                setupUiIfNeeded()
                recyclerView.adapter = tocAdapter
                tocAdapter?.itemCount
            }
        }
    }

    /**
     * Forwards the query and result count to the tracker along with this view's context.
     */
    override fun trackSearch(issueInformation: IssueInformation, query: String, amount: Int) {
        ReaderTrackerHelper.trackActionReaderSearch(context, issueInformation, query, amount)
    }

    /**
     * The hint alpha of 140 out of 255 gives roughly 55% opacity. GREY and DARK share white text
     * and differ only in background color and search-field drawable.
     */
    private fun applyTheme() {
        // Search hints use the theme's text color with alpha 140
        when (readerTheme) {
            ReaderTheme.LIGHT -> {
                tocTitle.setTextColor(blackTextColor)
                tocWrapper.setBackgroundColor(lightThemeBackground)
                tocSearchView.setTextColor(blackTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(blackTextColor, 140))
                magnifier.setColorFilter(blackTextColor)
                clearTocSearch.setColorFilter(blackTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_white)
                tocEmptySearch.setTextColor(blackTextColor)
            }
            ReaderTheme.SEPIA -> {
                tocTitle.setTextColor(sepiaTextColor)
                tocWrapper.setBackgroundColor(sepiaThemeBackground)
                tocSearchView.setTextColor(sepiaTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(sepiaTextColor, 140))
                magnifier.setColorFilter(sepiaTextColor)
                clearTocSearch.setColorFilter(sepiaTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_sepia)
                tocEmptySearch.setTextColor(sepiaTextColor)
            }
            ReaderTheme.GREY -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(greyThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, 140))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_grey)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
            ReaderTheme.DARK -> {
                tocTitle.setTextColor(whiteTextColor)
                tocWrapper.setBackgroundColor(darkThemeBackground)
                tocSearchView.setTextColor(whiteTextColor)
                tocSearchView.setHintTextColor(ColorUtils.setAlphaComponent(whiteTextColor, 140))
                magnifier.setColorFilter(whiteTextColor)
                clearTocSearch.setColorFilter(whiteTextColor)
                tocSearchViewBg.setBackgroundResource(R.drawable.zsdk_toc_search_bg_dark)
                tocEmptySearch.setTextColor(whiteTextColor)
            }
        }
    }

    /**
     * Queries of three or more characters are filtered, while shorter or empty ones reload the
     * whole list: "ca" calls getStories, but "cat" calls filterStories.
     */
    private fun filterByText(textSearched: String) {
        issueInformation?.let {
            if (textSearched.length > 2) {
                presenter.filterStories(it, textSearched)
            } else {
                presenter.getStories(it)
            }
        }
    }

    /**
     * The field is assigned first because applyTheme reads readerTheme, not the argument.
     */
    private fun setReaderTheme(tocTheme: ReaderTheme) {
        readerTheme = tocTheme
        applyTheme()
    }

    /**
     * Each close collapses the toolbar's expanded action view and hides the keyboard opened for
     * the search field.
     */
    private fun setupDrawer() {
        addDrawerListener(object : SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                tocToolbar.collapseActionView()
                UIUtilsSDK.closeKeyboard(context, tocSearchView)
                super.onDrawerClosed(drawerView)
            }
        })
    }

    private fun setupSearchBar() {
        tocSearchView.addTextChangedListener(object : TextWatcher {
            // Every text change lowercases the text with the default locale and sends it on, so
            // each keystroke produces one presenter call.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                charSequence?.toString()?.lowercase(Locale.getDefault())?.let {
                    filterByText(it)
                    when (it.isEmpty()) {
                        // The clear icon is made invisible rather than removed, so presumably its
                        // space in the row stays reserved.
                        true -> clearTocSearch.invisible()
                        false -> clearTocSearch.show()
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // We don't need this method
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        clearTocSearch.setOnClickListener {
            // Setting empty text fires onTextChanged with "", which reloads the full list and
            // hides the clear icon. Clearing focus then moves focus away from the field.
            tocSearchView.setText("")
            tocSearchView.clearFocus()
        }
    }

    private fun setupUiIfNeeded() {
        if (isUiInitialized) {
            return
        }

        isUiInitialized = true
        navDrawerRecyclerView.let {
            // The divider takes its direction from this manager's default vertical orientation, so
            // lines are drawn between rows.
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            it.addItemDecoration(DividerItemDecoration(it.context, layoutManager.orientation))
        }
    }

    /**
     * Starts from the issue's shared tracking parameters, adds the page number as a string under a
     * resource-defined key, and logs the overview-click event. When no issue is stored, nothing is
     * logged.
     */
    private fun trackClickOnPage(pageNumber: Int) {
        issueInformation?.let { issue ->
            val params = ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(
                context = context, issueInformation = issue
            )
            params[context.getString(R.string.zsdk_an_param_page_number)] = pageNumber.toString()
            Analytics.logEvent(context.getString(R.string.zsdk_an_click_article_overview), params)
        }
    }

    /**
     * Implemented by the host to receive the story the user tapped in the table of contents.
     */
    interface OnClickTocItemListener {
        fun onClicked(storyView: TocStoryView)
    }
}
