/*
 * Shows one story in a reader web view inside a nested scroll view, acting as the view side of a
 * presenter contract. The presenter drives loading, theme, font, the free-articles header and the
 * conversion box through the override methods, and the fragment passes scroll, click and page-load
 * callbacks back to it. Story, position and source screen come from the arguments bundle built by
 * the companion factory. The story can later be replaced when an article-available event for the
 * same issue and story arrives on the shared event stream. Scroll position is saved as a fraction
 * of content height and re-applied once the page has loaded.
 */
package com.calnovo.sdk.presentation.reader.view.fragment

import app.analytics2.Analytics
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.rotate
import com.calnovo.core.presentation.extension.show
import com.calnovo.sdk.R
import com.calnovo.sdk.article.domain.model.MeteredPaywallEntity
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.databinding.ZsdkFragmentStoryViewBinding
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.common.view.ConversionBoxView
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.events.EventManager
import com.calnovo.sdk.presentation.reader.StoryViewPresenter
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivityInterface
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.floor

@AndroidEntryPoint
class StoryViewFragment :
    Hilt_StoryViewFragment(),
    StoryViewContract.View {

    @Inject
    lateinit var presenter: StoryViewPresenter

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Set in onAttachToContext and cleared in onDestroy; a host that does not implement this
     * interface makes attach fail with ClassCastException.
     */
    private var htmlReaderInterface: HtmlReaderActivityInterface? = null
    /**
     * Optional: set only when the host also implements it, otherwise the conversion box navigate
     * action does nothing.
     */
    private var articleReaderInterface: ArticleReaderInterface? = null

    /**
     * Taken from the ARG_STORY argument in onCreate and replaced by a matching
     * ArticleAvailableEvent; while null, isCurrentArticle is false for every event.
     */
    private var story: BaseStoryViewItem? = null
    /**
     * Comes only from an ArticleAvailableEvent; showConversionBox treats any non-null value as
     * owned.
     */
    private var meteredPaywallEntity: MeteredPaywallEntity? = null
    /**
     * Fraction of content height restored from saved state, e.g. 0.25; 0 means no scroll is
     * restored after page load.
     */
    private var actualScrollProgress = 0.0f

    /**
     * Read fresh on each access from the nested scroll view, so it is only usable while the view
     * binding exists.
     */
    private val contentHeight: Double
        get() = binding.contentNestedScrollView.computeVerticalScrollRange().toDouble()

    /**
     * Read once from the arguments on first access; 0 when there are no arguments.
     */
    private val position: Int by lazy {
        arguments?.let { getPosition(it) } ?: 0
    }
    /**
     * Read once like position, defaulting to empty; handed to the presenter together with the
     * metered paywall.
     */
    private val sourceScreen: String by lazy {
        arguments?.let { getSourceScreen(it) } ?: ""
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why onSaveInstanceState checks _binding first.
     */
    private var _binding: ZsdkFragmentStoryViewBinding? = null
    private val binding get() = _binding!!

    /**
     * Both ids must match; a null story never matches.
     */
    private fun isCurrentArticle(issueId: Int, storyId: Int): Boolean =
        story?.issueId == issueId && story?.storyId == storyId

    private fun handleScrollEnd() {
        if (hasScrollEndReached()) {
            presenter.onScrollEndReached()
        }
    }

    /**
     * The end counts as reached when the viewport bottom (scrollY plus view height) reaches the
     * floored content height, e.g. content 2000.7 floors to 2000, with height 800 a scrollY of
     * 1200 gives 2000 and reports true, 1199 does not.
     */
    private fun hasScrollEndReached(): Boolean {
        val contentHeight = floor(this.contentHeight).toInt()
        val scrollHeight = binding.contentNestedScrollView.measuredHeight

        return (binding.contentNestedScrollView.scrollY + scrollHeight) >= contentHeight
    }

    /**
     * The completed flag is set only when the story is a StoryViewItem, and it is set before the
     * presenter reloads so the reload sees it.
     */
    private fun loadStoryWhenIsCompleted() {
        (story as? StoryViewItem)?.isCompleted = true
        presenter.loadStory()
    }

    /**
     * Saves scrollY divided by content height, e.g. 500 of 2000 stores 0.25; returns early when
     * the view is already gone because binding would throw.
     */
    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)
        if (_binding == null) return
        val scrollProgress = (binding.contentNestedScrollView.scrollY / contentHeight).toFloat()
        setReadScrollProgress(savedState, scrollProgress)
    }

    /**
     * Runs after onCreateView, so the binding is present; the web view restores its own state from
     * the same bundle.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            binding.readerWebview.restoreState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentStoryViewBinding.inflate(inflater, container, false)
        // Kept hidden until the presenter calls showFreeArticlesAvailableHeader.
        binding.articlesAvailableView.hide()
        // Restored here but only applied later, in scrollToSavedState, once the page has loaded
        // and content height is known.
        actualScrollProgress = savedInstanceState?.let { getReadScrollProgress(it) } ?: 0.0f

        // These subscriptions are tied to the view lifecycle, so each new view starts a fresh set
        // and the old set ends with the old view.
        onSubscribeChangeFontEvent()
        onSubscribeChangeThemeMode()
        onSubscribeStoryAvailable()
        onSubscribeArticleAvailable()
        onSubscribeErrorEvent()

        return binding.root
    }

    /**
     * Both attach overrides route to onAttachToContext.
     */
    @TargetApi(Build.VERSION_CODES.M)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachToContext(context)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On M and above this override skips the call, since onAttach(Context) already handles it
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Story from the arguments reaches the presenter before onResume asks it to load; the
        // presenter may receive null.
        arguments?.let { getStory(it)?.also { story = it } }
        presenter.setStoryViewItem(story)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners are attached here, after the view and its binding exist.
        setViews()
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so returning to the fragment loads the story again.
        presenter.loadStory()
    }

    /**
     * A failed cast is rethrown as a ClassCastException with a message naming the required
     * interface.
     */
    private fun onAttachToContext(context: Context) {
        try {
            htmlReaderInterface = context as HtmlReaderActivityInterface
            if (context is ArticleReaderInterface) {
                articleReaderInterface = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("You must implement HtmlReaderActivityInterface")
        }
    }

    /**
     * Web view callbacks go to the presenter, page load triggers the saved scroll restore, and
     * every scroll change notifies the web view and presenter.
     */
    private fun setViews() = with(binding) {
        rlBackground.setOnClickListener { htmlReaderInterface?.onActionUp() }
        readerWebview.setReaderWebViewListener(presenter)
        readerWebview.setOnPageLoaded { scrollToSavedState() }
        contentNestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                readerWebview.onScrolled()
                presenter.onScroll()
                // Only downward scrolls check for the end, so scrolling up never reports it.
                if (scrollY > oldScrollY) {
                    handleScrollEnd()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Host references are dropped in onDestroy; calls made through them with ?. do nothing
        // afterwards.
        htmlReaderInterface = null
        articleReaderInterface = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this any binding access throws.
        _binding = null
    }

    /**
     * The container and web view share the color, and the preview shadow fades into it.
     */
    override fun setViewsViewMode(@ColorRes backgroundColor: Int) {
        binding.rlBackground.setBackgroundResource(backgroundColor)
        binding.readerWebview.setBackgroundResource(backgroundColor)
        setPreviewBackgroundShadow(backgroundColor)
    }

    /**
     * The gradient runs from transparent at the top to the content color at the bottom.
     */
    private fun setPreviewBackgroundShadow(@ColorRes contentBackgroundColor: Int) {
        val transparentColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        val colorBackground = ContextCompat.getColor(requireContext(), contentBackgroundColor)
        binding.shadowPreviewArticle.background =
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(transparentColor, colorBackground)
            )
    }

    /**
     * Builds a parameter map keyed by string resources and logs it under the given event name.
     */
    private fun trackConversionBoxEvent(
        issueId: String,
        publicationId: String,
        storyId: String,
        articleName: String,
        publicationName: String,
        analyticsEvent: String,
        sendNow: Boolean
    ) {
        val map = HashMap<String, String>()
        map.apply {
            put(getString(R.string.zsdk_an_param_publication_id), publicationId)
            put(getString(R.string.zsdk_an_param_issue_id), issueId)
            put(getString(R.string.zsdk_an_param_article_id), storyId)
            put(getString(R.string.zsdk_an_param_article_name), articleName)
            put(getString(R.string.zsdk_an_param_publication_name), publicationName)
        }
        if (sendNow) {
            Analytics.logEvent(analyticsEvent, map)
        } else {
            Analytics.logEvent(analyticsEvent, map)
        }
    }

    override fun onWebViewClicked() {
        htmlReaderInterface?.onActionUp()
    }

    override fun isTablet(): Boolean =
        UIUtilsSDK.isTablet(requireContext())

    override fun getCurrentStoryIndex(): Int =
        position

    /**
     * The web view is made invisible rather than hidden while loading.
     */
    override fun showLoading() {
        binding.progressBar.show()
        binding.readerWebview.invisible()
    }

    override fun hideLoading() {
        binding.progressBar.hide()
        binding.readerWebview.show()
    }

    /**
     * Shows the fade shadow and calls rotate on the web view with rotationY 0.
     */
    override fun showShadowPreviewArticle() {
        binding.shadowPreviewArticle.show()
        binding.readerWebview.rotate(rotationY = 0f)
    }

    override fun hideShadowPreviewArticle() {
        binding.shadowPreviewArticle.hide()
    }

    /**
     * The theme goes to the web view, the host's conversion box and the header so all three match.
     */
    override fun loadStory(
        url: String,
        viewMode: ReaderTheme,
        fontSize: ReaderFontSize
    ) {
        binding.readerWebview.loadArticle(url, viewMode, fontSize)
        htmlReaderInterface?.conversionBox?.setViewMode(viewMode)
        binding.articlesAvailableView.setViewMode(viewMode)
    }

    /**
     * Locks to the current orientation family while still allowing the sensor to flip between its
     * two variants; allowRotation returns to full sensor rotation.
     */
    override fun blockRotation() {
        val currentOrientation = resources.configuration.orientation
        activity?.requestedOrientation = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun allowRotation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    /**
     * context is null when detached and is passed as is.
     */
    override fun getReaderDeviceType(): String =
        UIUtilsSDK.getReaderDeviceType(context)

    override fun getReaderOrientation(): String =
        UIUtilsSDK.getReaderOrientation(context)

    override fun getScreenOrientation(): Int =
        resources.configuration.orientation

    /**
     * Does nothing when detached or when the fragment's own story is not an ArticleViewItem; the
     * box is filled from that story, not from the parameter.
     */
    override fun showConversionBox(storyViewItem: ArticleViewItem) {
        if (activity != null) {
            if (story is ArticleViewItem) {
                htmlReaderInterface!!.conversionBox.apply {
                    val articlePremium = story as ArticleViewItem
                    // isOwned is true whenever a metered paywall entity has been received.
                    setData(articleViewItem = articlePremium, isOwned = meteredPaywallEntity != null)
                    setOnConversionBoxListener(object : ConversionBoxView.OnConversionBoxListener {
                        // Closing logs the close event and then hides the box.
                        override fun onConversionBoxClosed() {
                            trackConversionBoxClose(articlePremium)
                            hide()
                        }

                        override fun onNavigateClicked() {
                            articleReaderInterface?.clickOnNavigateToIssueProfile(true)
                        }
                    })
                    show()
                }
            }
        }
    }

    /**
     * Ids are converted to strings and the open event is logged with sendNow false.
     */
    override fun trackConversionBoxOpened(story: ArticleViewItem) {
        val publicationId = story.publicationId.toString()
        val issueId = story.issueId.toString()
        val storyId = story.storyId.toString()
        val articleName = story.articleName
        val publicationName = story.publicationName
        val convboxOpened = getString(R.string.zsdk_an_event_conversion_box_open)
        trackConversionBoxEvent(
            issueId,
            publicationId,
            storyId,
            articleName,
            publicationName,
            convboxOpened,
            false
        )
    }

    /**
     * Ids come from the fragment's current story and names from the argument; nothing is logged
     * when the fragment's story is null.
     */
    override fun trackConversionBoxClose(story: ArticleViewItem) {
        this.story?.run {
            val publicationId = this.publicationId.toString()
            val issueId = this.issueId.toString()
            val storyId = this.storyId.toString()
            val articleName = story.articleName
            val publicationName = story.publicationName
            val convboxClose = getString(R.string.zsdk_an_action_conversion_box_close)
            trackConversionBoxEvent(
                issueId,
                publicationId,
                storyId,
                articleName,
                publicationName,
                convboxClose,
                false
            )
        }
    }

    override fun showUnexpectedError() {
        // Skips the toast when the fragment is not added, since activity may then be null.
        if (isAdded) {
            Toast.makeText(activity, R.string.zsdk_unexpected_error_message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun showFreeArticlesAvailableHeader(
        meteredPaywallEntity: MeteredPaywallEntity,
        articlesRead: Int,
        articlesLimit: Int,
        sourceScreen: String
    ) {
        // The header is shown before it receives its data.
        binding.articlesAvailableView.apply {
            show()
            setData(meteredPaywallEntity, articlesRead, articlesLimit, sourceScreen)
        }
    }

    override fun hideFreeArticlesAvailableHeader() {
        binding.articlesAvailableView.hide()
    }

    /**
     * Any scroll of the HTML body hides the conversion box.
     */
    override fun onScrollHtmlBody() {
        htmlReaderInterface?.onReaderScrolled()
        shouldHideConversionBox()
    }

    override fun changeFontSize(newFontSize: ReaderFontSize) {
        binding.readerWebview.changeFontSize(newFontSize)
    }

    /**
     * The presenter is told first, then the web view, conversion box and header are restyled.
     */
    override fun changeViewMode(newViewMode: ReaderTheme, oldViewMode: ReaderTheme) {
        presenter.onThemeChanged(newViewMode)
        binding.readerWebview.changeViewMode(newViewMode)
        htmlReaderInterface?.conversionBox?.setViewMode(newViewMode)
        binding.articlesAvailableView.setViewMode(newViewMode)
    }

    /**
     * A null isAdPage is logged as "false"; the reading mode is logged through toString.
     */
    override fun trackClickReaderHyperlink(story: BaseStoryViewItem, pageNumber: Int, url: String, readingMode: ReadMode, isAdPage: Boolean?) {
        val map = HashMap<String, String>()
        map.apply {
            put(getString(R.string.zsdk_an_param_issue_id), story.issueId.toString())
            put(getString(R.string.zsdk_an_param_publication_id), story.publicationId.toString())
            put(getString(R.string.zsdk_an_param_article_id), story.storyId.toString())
            put(getString(R.string.zsdk_an_param_page), pageNumber.toString())
            put(getString(R.string.zsdk_an_param_url), url)
            put(getString(R.string.zsdk_an_param_reading_mode), readingMode.toString())
            put(getString(R.string.zsdk_an_param_AdPage), (isAdPage ?: false).toString())
        }
        Analytics.logEvent(getString(R.string.zsdk_an_action_click_reader_hyperlink), map)
    }

    private fun shouldHideConversionBox() {
        htmlReaderInterface?.conversionBox?.hide()
    }

    /**
     * Applied when the web view reports the page loaded, e.g. progress 0.25 with content 2000
     * scrolls to 500; zero or negative progress does nothing.
     */
    private fun scrollToSavedState() {
        if (actualScrollProgress > 0.0) {
            val scrollY = (contentHeight * actualScrollProgress).toInt()
            binding.contentNestedScrollView.scrollTo(0, scrollY)
        }
    }

    private fun onSubscribeArticleAvailable() {
        onSubscribeEvent<Event.ArticleAvailableEvent> {
            loadStory(it)
        }
    }

    private fun onSubscribeStoryAvailable() {
        onSubscribeEvent<Event.StoryAvailableEvent> {
            loadStory(it)
        }
    }

    /**
     * Acts only when the event's ids match the current story.
     */
    internal fun loadStory(event: Event.StoryAvailableEvent) {
        if (isCurrentArticle(event.issueId, event.storyId)) {
            loadStoryWhenIsCompleted()
        }
    }

    /**
     * On a match the article replaces the story and the presenter gets the new item and paywall
     * before the reload, so the reload uses them.
     */
    internal fun loadStory(event: Event.ArticleAvailableEvent) {
        val article = event.article
        if (isCurrentArticle(article.issueId, article.storyId)) {
            story = article
            presenter.setStoryViewItem(story)
            meteredPaywallEntity = event.meteredPaywallEntity
            presenter.onMeteredPaywallLoaded(meteredPaywallEntity, story, sourceScreen)
            loadStoryWhenIsCompleted()
        }
    }

    /**
     * Theme changes go through the presenter rather than straight to the web view.
     */
    private fun onSubscribeChangeThemeMode() {
        onSubscribeEvent<Event.ChangeThemeModeEvent> {
            presenter.onThemeChanged(it.newTheme)
        }
    }

    /**
     * Font changes go straight to the web view without the presenter.
     */
    private fun onSubscribeChangeFontEvent() {
        onSubscribeEvent<Event.ChangeFontEvent> {
            changeFontSize(it.newFontSize)
        }
    }

    private fun onSubscribeErrorEvent() {
        onSubscribeEvent<Event.ErrorEvent> {
            showUnexpectedError()
        }
    }

    /**
     * Each subscription collects the shared event stream in the view lifecycle scope and
     * filters by the reified type. It therefore stops when the fragment's view is destroyed.
     * collectLatest cancels a handler that is still running if a newer event arrives.
     */
    private inline fun <reified T : Event> onSubscribeEvent(crossinline function: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            eventManager.events.collectLatest {
                if (it is T) {
                    function(it)
                }
            }
        }
    }

    companion object {

        /**
         * Argument keys written by the factory and read in onCreate and the lazy properties.
         */
        private const val ARG_STORY = "ARG_STORY"
        private const val ARG_TOTAL_PAGES = "ARG_TOTAL_PAGES"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_SOURCE_SCREEN = "ARG_SOURCE_SCREEN"
        /**
         * Saved-state key for the scroll fraction, separate from the arguments.
         */
        private const val READ_SCROLL_PROGRESS = "ARG_SCROLL_PERCENT"

        /**
         * Returns null when the key is missing.
         */
        private fun getStory(bundle: Bundle): BaseStoryViewItem? = bundle.getParcelable(ARG_STORY)

        private fun setStory(bundle: Bundle, issue: BaseStoryViewItem) = bundle.putParcelable(ARG_STORY, issue)

        /**
         * getInt returns 0 when the key is missing.
         */
        private fun getTotalPages(bundle: Bundle): Int = bundle.getInt(ARG_TOTAL_PAGES)

        private fun setTotalPages(bundle: Bundle, totalPages: Int) = bundle.putInt(ARG_TOTAL_PAGES, totalPages)

        private fun getPosition(bundle: Bundle): Int = bundle.getInt(ARG_POSITION)

        private fun setPosition(bundle: Bundle, position: Int) = bundle.putInt(ARG_POSITION, position)

        /**
         * Falls back to an empty string when the key is missing.
         */
        private fun getSourceScreen(bundle: Bundle): String = bundle.getString(ARG_SOURCE_SCREEN, "")

        private fun setSourceScreen(bundle: Bundle, sourceScreen: String) = bundle.putString(ARG_SOURCE_SCREEN, sourceScreen)

        /**
         * Returns 0 when absent, which scrollToSavedState treats as nothing to restore.
         */
        private fun getReadScrollProgress(bundle: Bundle): Float =
            bundle.getFloat(READ_SCROLL_PROGRESS)

        private fun setReadScrollProgress(bundle: Bundle, readScrollProgress: Float) =
            bundle.putFloat(READ_SCROLL_PROGRESS, readScrollProgress)

        /**
         * Builds the fragment with all four values packed into its arguments; the story must be
         * parcelable.
         */
        fun newInstanceOfStoryViewFragment(
            position: Int,
            totalPages: Int,
            story: BaseStoryViewItem,
            sourceScreen: String
        ): StoryViewFragment =
            StoryViewFragment().also {
                val bundle = Bundle()
                setStory(bundle = bundle, issue = story)
                setPosition(bundle = bundle, position = position)
                setTotalPages(bundle = bundle, totalPages = totalPages)
                setSourceScreen(bundle, sourceScreen)
                it.arguments = bundle
            }
    }
}
