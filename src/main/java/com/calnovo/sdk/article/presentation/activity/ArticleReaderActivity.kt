/*
 * Shows a swipeable run of articles in a ViewPager and acts as the View for a presenter that loads
 * each page's article and decides between full and preview content. Launch extras, or saved state
 * after recreation, go through initArticles into mainPresenter.setArticles; the View callbacks
 * loadStories and onArticleLoaded then install the pages and record currentArticle, which most
 * menu, share and analytics actions read. Each page change asks the presenter for that page's
 * article, reports the previous full article's reading time and restarts the timer. When an
 * articleSwipeInput and a configured swipe listener exist, reaching the last page fetches more
 * articles and appends them as placeholders.
 */
package com.calnovo.sdk.article.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager.widget.ViewPager

import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.toParcelableArrayList
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.article.domain.model.ArticleInformation
import com.calnovo.sdk.article.domain.model.ArticleSwipeInput
import com.calnovo.sdk.article.domain.model.IssueArticleId
import com.calnovo.sdk.article.domain.model.asFullType
import com.calnovo.sdk.article.domain.model.asPreviewType
import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.ArticleReaderInterface
import com.calnovo.sdk.article.presentation.model.ArticleViewItem
import com.calnovo.sdk.presentation.events.Event
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.EmptyArticleViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.util.ReaderTimerManager
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import com.calnovo.sdk.presentation.utils.AnimationUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import share.ArticleShareModel

/**
 * Most callbacks from the bottom bar and the presenter contract only forward to mainPresenter,
 * articleAnalytics or the event manager.
 */
@Suppress("TooManyFunctions")
@AndroidEntryPoint
class ArticleReaderActivity : Hilt_ArticleReaderActivity(),
    ReaderBottomBar.ToolsListener,
    ArticleReaderInterface,
    ArticleReaderContract.View {

    /**
     * Hilt injects this during super.onCreate, so it is ready when initArticles calls it.
     */
    @Inject
    override lateinit var mainPresenter: ArticleReaderContract.Presenter

    /**
     * Assigned only in loadStories, and reading it earlier throws; the other methods go through
     * binding.viewpager.adapter instead.
     */
    lateinit var adapter: HtmlReaderFragmentPagerAdapter
    /**
     * Null until the first onArticleLoaded, so share, text-tools tracking, the preview dialog and
     * issue navigation do nothing before then.
     */
    private var currentArticle: ArticleInformation? = null
    /**
     * Set only when the preview dialog is shown, so re-theming it is a no-op otherwise.
     */
    private var unlockModuleVM: UnlockModuleVM? = null
    /**
     * Becomes true on the first page selection and never resets; it is reported with the
     * open-article event.
     */
    private var isArticleSwiped: Boolean = false
    /**
     * Read once from the launch extras, null when there are none; a missing key gives 0 because
     * Bundle.getInt defaults to 0.
     */
    private val articlePosition: Int? by lazy {
        intent?.extras?.let { getArticlePosition(it) }
    }

    /**
     * Null turns off paging in checkEmitLoadNextPage; its nextPage is advanced after each fetch
     * and kept across recreation.
     */
    private var articleSwipeInput: ArticleSwipeInput? = null

    /**
     * Set by initArticles, so a position from saved state takes priority over articlePosition in
     * loadStories.
     */
    private var startPosition: Int? = null

    /**
     * Lets the open event fire only once, on the first loaded article.
     */
    private var pendingOpenTracking: Boolean = false

    /**
     * Used as pageSize - 1 - offset: with 10 pages the threshold is 8, and only position 9, the
     * last page, passes position > 8.
     */
    private val offset = 1

    /**
     * Measures time on the current article; lifecycle pause and resume stop and restart it, and a
     * page change reads then resets it.
     */
    private val articleReadingTimeManager: ReaderTimerManager = ReaderTimerManager()

    /**
     * The same keys are used for the launch intent and for onSaveInstanceState, so initArticles
     * can read either bundle with one set of getters.
     */
    companion object {
        private const val EXTRA_ARTICLES_LIST = "ARTICLES_LIST"
        private const val EXTRA_ARTICLE_POSITION = "ARTICLE_POSITION"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"
        private const val EXTRA_IS_METERED_PAYWALL = "IS_METERED_PAYWALL"
        private const val EXTRA_METERED_PAYWALL_CTA = "METERED_PAYWALL_CTA"
        private const val EXTRA_ARTICLE_SWIPE_INPUT = "ARTICLE_SWIPE_INPUT"

        // Builds a one-item list from the two ids at position 0, with no swipe input, so this
        // launch never pages in more articles.
        fun getCallingIntent(
            context: Context,
            publicationId: Int,
            issueId: Int,
            sourceScreen: String,
            meteredPaywallCta: String?
        ): Intent {
            return getCallingIntent(
                context,
                listOf(IssueArticleId(publicationId, issueId)),
                0,
                sourceScreen,
                meteredPaywallCta
            )
        }

        // The metered flag is derived rather than passed: it is true whenever a CTA string is
        // given, even an empty one.
        fun getCallingIntent(
            context: Context,
            issueArticleIdList: List<IssueArticleId>,
            articlePosition: Int = 0,
            sourceScreen: String,
            meteredPaywallCta: String?,
            articleSwipeInput: ArticleSwipeInput? = null
        ): Intent {
            val intent = Intent(context, ArticleReaderActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_ARTICLES_LIST, issueArticleIdList.toParcelableArrayList())
            intent.putExtra(EXTRA_ARTICLE_POSITION, articlePosition)
            intent.putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            intent.putExtra(EXTRA_METERED_PAYWALL_CTA, meteredPaywallCta)
            intent.putExtra(EXTRA_IS_METERED_PAYWALL, meteredPaywallCta != null)
            // Read back with getSerializable in getArticleSwipeInput.
            intent.putExtra(EXTRA_ARTICLE_SWIPE_INPUT, articleSwipeInput)
            return intent
        }

        // Bundle.getInt returns 0 when the key is absent.
        private fun getArticlePosition(bundle: Bundle): Int = bundle.getInt(EXTRA_ARTICLE_POSITION)
        private fun getArticlesList(bundle: Bundle): List<IssueArticleId>? =
            bundle.getParcelableArrayList(EXTRA_ARTICLES_LIST)

        // Falls back to an empty string when the key is absent.
        private fun getSourceScreen(bundle: Bundle): String = bundle.getString(EXTRA_SOURCE_SCREEN, "")
        private fun isMeteredPaywall(bundle: Bundle): Boolean = bundle.getBoolean(EXTRA_IS_METERED_PAYWALL)
        private fun getMeteredPaywallCta(bundle: Bundle): String = bundle.getString(EXTRA_METERED_PAYWALL_CTA, "")
        // The nullable cast yields null when the key is absent.
        private fun getArticleSwipeInput(bundle: Bundle): ArticleSwipeInput? =
            bundle.getSerializable(EXTRA_ARTICLE_SWIPE_INPUT) as ArticleSwipeInput?

        private fun setArticlePosition(bundle: Bundle, value: Int) = bundle.putInt(EXTRA_ARTICLE_POSITION, value)
        // Writes a null entry when the presenter has no list.
        private fun setArticlesList(
            bundle: Bundle,
            values: List<IssueArticleId>?
        ) = bundle.putParcelableArrayList(
            EXTRA_ARTICLES_LIST,
            values?.toParcelableArrayList()

        )

        private fun setArticleSwipeInput(bundle: Bundle, value: ArticleSwipeInput?) =
            bundle.putSerializable(EXTRA_ARTICLE_SWIPE_INPUT, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The open event is tracked only when the reader started without an error. It is sent
        // once the first article has loaded.
        if (!errorInReader(savedInstanceState)) {
            pendingOpenTracking = true
        }

        // The bars are set up before initArticles starts the presenter, and the page listener is
        // attached last.
        setupToolbar()
        setUpBottomBar()
        initArticles(savedInstanceState)

        // Each selection loads that page's article, checks for paging, hides the preview and
        // conversion overlays and closes out the previous article's reading time.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                isArticleSwiped = true
                // Captured before loadArticle, since the resulting onArticleLoaded can overwrite
                // currentArticle.
                val previousArticle = currentArticle
                // The metered flag always comes from the launch extras, false when there are none.
                mainPresenter.loadArticle(position, intent.extras?.let { isMeteredPaywall(it) } ?: false)
                checkEmitLoadNextPage(position)
                hidePreviewDialog()
                hideConversionBox()
                // Send event type read for the article in the previous view
                previousArticle?.asFullType()?.let { article ->
                    articleAnalytics.trackEventArticleRead(article, articleReadingTimeManager.get())
                }
                // Reset after reporting so the next article's time starts from zero; preview
                // articles are not reported but still reset the timer.
                articleReadingTimeManager.reset()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun hideConversionBox() {
        binding.conversionBox.hide()
    }

    /**
     * Replaces any earlier adapter with a new one built from the given stories.
     */
    override fun loadStories(stories: List<BaseStoryViewItem>) {
        val fragmentManager = supportFragmentManager
        adapter = HtmlReaderFragmentPagerAdapter(fragmentManager, stories, getSource())
        binding.viewpager.adapter = adapter
        // Restores the position read in initArticles, from the saved state after recreation or
        // else the launch extras. It falls back to 0 only when the intent has no extras.
        binding.viewpager.currentItem = startPosition ?: articlePosition ?: 0
        // Checked for the starting page too, so opening directly on the last page also fetches
        // more.
        checkEmitLoadNextPage(binding.viewpager.currentItem)
    }

    /**
     * With no launch extras it returns at once, so the presenter gets no articles and
     * startPosition stays null. List, position and swipe input prefer the saved state, which holds
     * the list as the presenter had it, appended articles included; the metered flag is always
     * read from the launch extras.
     */
    private fun initArticles(savedInstanceState: Bundle?) {
        val extras = intent.extras ?: return
        val bundle = savedInstanceState ?: extras
        val articleList = getArticlesList(bundle).orEmpty()
        val position = getArticlePosition(bundle)
        startPosition = position
        articleSwipeInput = getArticleSwipeInput(bundle)
        mainPresenter.setArticles(
            articleList,
            position,
            isMeteredPaywall(extras)
        )
    }

    /**
     * The bar starts hidden and offers only the text-tools button.
     */
    private fun setUpBottomBar() {
        binding.bottomBar.hide()

        binding.bottomBar.setElements(
            hasTextToolsButton = true
        )
        binding.bottomBar.setElementsListeners(this)
    }

    /**
     * Finishes the activity when the model's closeActivity emits true; the observer is tied to
     * this activity's lifecycle.
     */
    private fun setupArticlesPreviewDialog(model: UnlockModuleVM) {
        this.unlockModuleVM = model
        binding.articlePreviewUnlock.root.show()
        binding.articlePreviewUnlock.model = unlockModuleVM
        unlockModuleVM?.closeActivity?.observe(this) {
            if (it) this@ArticleReaderActivity.finish()
        }
    }

    /**
     * Clears showBottomBar as well as hiding the view.
     */
    private fun disableBottomBar() {
        showBottomBar = false
        binding.bottomBar.hide()
    }

    /**
     * Fills the article name with the article title, the image with the issue cover, and the
     * issue and publication titles with their own names.
     */
    private fun ArticleInformation.Full.toArticleViewItem() =
        ArticleViewItem(
            _publicationId = publicationId,
            _issueId = issueId,
            _storyId = id,
            articleName = title,
            coverImage = issueCover,
            issueName = issueName,
            publicationName = publicationName,
            isFeaturedArticle = isFeaturedArticle
        )

    /**
     * Maps the preview's title to headline and keeps its excerpt.
     */
    private fun ArticleInformation.Preview.toPreviewArticleViewItem() =
        PreviewArticleViewItem(
            publicationId = publicationId,
            issueId = issueId,
            articleId = id,
            excerpt = excerpt,
            headline = title
        )

    private fun trackEventPaywall(model: ArticleInformation.Preview) {
        mainPresenter.trackEventPaywall(model)
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    /**
     * Delegates to the reading-timer countdown, passing canTrack through.
     */
    override fun sendEngagedReadingEvent(canTrack: Boolean) {
        setReadingTimerCountdown(canTrack)
    }

    override fun showBottomBar() {
        AnimationUtils.slideUpFromBottom(binding.bottomBar)
    }

    override fun hideBottomBar() {
        AnimationUtils.slideDownBottom(binding.bottomBar)
    }

    /**
     * After the base applies the saved preferences, an open unlock module is re-themed to match.
     */
    override fun loadTextToolsPreferences(
        fontSizeFromPreferences: ReaderFontSize,
        themeFromPreferences: ReaderTheme,
        brightness: Int
    ) {
        super.loadTextToolsPreferences(fontSizeFromPreferences, themeFromPreferences, brightness)
        unlockModuleVM?.updateTheme(currentReaderTheme)
    }

    override fun onArticleLoaded(pagePosition: Int, articleInformation: ArticleInformation) {
        currentArticle = articleInformation
        if (pendingOpenTracking) {
            pendingOpenTracking = false
            articleAnalytics.trackOpenExploreArticle(articleInformation)
        }
        // Exhaustive over the two subtypes, giving the event either a full or a preview item.
        val storyViewItem = when (articleInformation) {
            is ArticleInformation.Full -> articleInformation.toArticleViewItem()
            is ArticleInformation.Preview -> articleInformation.toPreviewArticleViewItem()
        }
        // The event is sent from readerScope, after this method returns.
        readerScope.launch {
            eventManager.invokeEvent(
                Event.ArticleAvailableEvent(
                    storyViewItem,
                    articleInformation.meteredPaywallEntity
                )
            )
        }
    }

    /**
     * Bars are shown first; the dialog is kept in textToolsDialog with this activity as its
     * listener.
     */
    override fun showTextTools() {
        showBars()
        val fragment = TextToolsDialogFragment.newInstance(
            readerTheme = currentReaderTheme,
            fontSizeAdjust = readerFontSize,
            readMode = ReadMode.TEXT,
            brightness = currentBrightness,
            canUseTTS = CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog = fragment
        textToolsDialog?.textToolsDialogListener = this
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    /**
     * Pausing here keeps background time out of the reading time.
     */
    override fun onPause() {
        super.onPause()
        articleReadingTimeManager.pause()
    }

    override fun onResume() {
        super.onResume()
        articleReadingTimeManager.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes, so rotation neither closes the article nor sends a
        // second read event; on a real exit the last full article's time is reported.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()

            currentArticle?.asFullType()?.let {
                articleAnalytics.trackEventArticleRead(it, articleReadingTimeManager.get())
            }
            mainPresenter.clearNetworkCache()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getExtras(intent)
    }

    /**
     * Errors go to the event manager on readerScope rather than being shown here.
     */
    override fun showError(error: Throwable) {
        readerScope.launch {
            eventManager.invokeEvent(
                Event.ErrorEvent(error)
            )
        }
    }

    /**
     * Only a preview-type current article gets the unlock module and paywall event, but the bottom
     * bar is disabled either way.
     */
    override fun showPreviewDialog() {
        currentArticle?.asPreviewType()?.let { articlePreview ->
            val context = applicationContext
            setupArticlesPreviewDialog(UnlockModuleVM(context, articlePreview, currentReaderTheme))
            trackEventPaywall(articlePreview)
        }
        disableBottomBar()
    }

    /**
     * Saves the visible page, the presenter's current list and the swipe input with its latest
     * nextPage for initArticles to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setArticlePosition(outState, binding.viewpager.currentItem)
        setArticlesList(outState, mainPresenter.getArticleList())
        setArticleSwipeInput(outState, articleSwipeInput)
    }

    /**
     * Works only for a full article; otherwise nothing happens.
     */
    override fun clickOnNavigateToIssueProfile(isArticle: Boolean) {
        val article = currentArticle?.asFullType() ?: return
        CalnovoPro.sdk().preferences.conversionBoxActionListener?.onConversionBoxClicked(
            this,
            article,
            isArticle
        )
    }

    override fun hidePreviewDialog() {
        binding.articlePreviewUnlock.root.hide()
    }

    /**
     * The safe cast returns null before loadStories has installed an adapter.
     */
    override fun getStory(): StoryViewItem? = (binding.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)
        ?.getStory(binding.viewpager.currentItem)

    /**
     * Empty when there are no extras or no source entry.
     */
    override fun getSource(): String = intent.extras?.let { getSourceScreen(it) }.orEmpty()

    override fun trackOnTextToolsClicked() {
        currentArticle?.let {
            articleAnalytics.trackOnTextToolsClicked(
                articleId = it.id,
                issueId = it.issueId,
                publicationId = it.publicationId
            )
        }
    }

    // Asks the swipe listener for more articles once the user gets close to the last loaded page
    @Suppress("MagicNumber")
    fun checkEmitLoadNextPage(position: Int) {
        // Acts only when a swipe listener is configured, swipe input exists and an adapter is set.
        CalnovoPro.configuration?.articleSwipeListener?.let { listener ->
            articleSwipeInput?.let { swipeInput ->
                binding.viewpager.adapter?.let { adapter ->
                    val pageSize = adapter.count
                    // Sent to the listener as the already fetched articles.
                    val articleIds = mainPresenter.getArticleList()
                    if (position > pageSize -1 - offset) {
                        readerScope.launch {
                            // The result's first list is appended as EmptyArticleViewItem
                            // placeholders and added to the presenter; its second value becomes
                            // nextPage.
                            val articles = listener.loadMore(
                                articleInput = swipeInput,
                                fetchedIssues = articleIds
                            )
                            (binding.viewpager.adapter as HtmlReaderFragmentPagerAdapter?)?.addArticles(
                                articles.first.map { EmptyArticleViewItem(it.issueId, it.articleId) }
                            )
                            articleSwipeInput?.nextPage = articles.second
                            mainPresenter.addArticles(articles.first)
                        }
                    }
                }
            }
        }
    }

    /**
     * isArticleSwiped tells analytics whether the user has changed page yet.
     */
    override fun sendOpenArticleEvent(showPublicationProfileButton: Boolean, showCancellationButton: Boolean) {
        articleAnalytics.trackOpenArticleEvent(
            showPublicationProfileButton,
            showCancellationButton,
            isArticleSwiped
        )
    }

    /**
     * Needs a loaded article; without a registered share listener the call is skipped.
     */
    override fun onClickMenuShare() {
        currentArticle?.let { article ->
            val articleShareModel = ArticleShareModel(
                articleTitle = article.title,
                issueTitle = article.issueName,
                publicationTitle = article.publicationName,
                publicationId = article.publicationId,
                issueId = article.issueId,
                articleId = article.id,
                articleCoverImage = article.image
            )
            CalnovoPro.sdk().preferences.shareActionListener?.onSharingEmailOptionClicked(this, articleShareModel)
        }
    }

    /**
     * The getter ignores the stored value, so assignments have no effect; it is true only while a
     * share listener is registered.
     */
    override var showMenuShare: Boolean = false
        get() = CalnovoPro.sdk().preferences.shareActionListener != null
}
