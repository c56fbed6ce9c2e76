/*
 * Hosts the main tabbed screen: a bottom bar whose menu ids map to HomeTab keys, a view pager
 * filled by HomeTabsAdapter, a toolbar, and a sign-in overlay shown over the library tab. Control
 * enters through onCreate, which restores state, builds the views and selects a tab; onResume,
 * which acts on deep-link extras and removes them; onNewIntent, which handles search and tab deep
 * links; and onActivityResult, which forwards results to every tab fragment before acting on the
 * request code. The shared selectedTab field holds the tab requested by resources, saved state,
 * intent or navigation, and back navigation returns to it. The companion builds the calling
 * intents and reads their extras back, with -1 marking an absent int.
 */
package com.calnovo.app.home.presentation.view.activity

import app.analytics2.Analytics
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.database.DataSetObserver
import android.os.Bundle
import android.os.Parcelable
import android.provider.SearchRecentSuggestions
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import auth.AuthListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ten.stereophilemag.R
import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment
import com.calnovo.app.base.presentation.extension.add
import com.calnovo.app.base.presentation.extension.hide
import com.calnovo.app.base.presentation.extension.show
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment
import com.calnovo.app.profile.account.welcome.newInstanceOfSignInFragment
import com.calnovo.app.profile.main.presentation.view.ProfileFragment
import com.calnovo.app.search.main.domain.RecentSearchHistory
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment
import com.calnovo.core.presentation.extension.hideBlockingProgressDialog
import com.calnovo.core.presentation.extension.showBlockingProgressDialog
import com.calnovo.core.presentation.view.CalnovoToolbar
import com.calnovo.sdk.article.domain.model.ArticleInformation
import network2.ConnectionAware
import com.calnovo.app.base.presentation.listeners.MainCoordinatorLayoutListener
import app.ui.binding.HomeActivityBinding
import javax.inject.Inject
import com.calnovo.app.home.navigation.HomeNavigator.HomeTab
import search.SearchFragmentListener

/**
 * Receives bottom-bar clicks itself; the other overrides, such as openReader, reloadAllTabs and
 * the progress and error methods, are callbacks from the implemented interfaces or the base class.
 */
class HomeActivity : HiltHomeActivityBase(), BottomNavigationView.OnNavigationItemSelectedListener,
    HomeNavigator, MainCoordinatorLayoutListener,
    AuthListener, SearchFragmentListener {

    /**
     * The sign-in overlay. It stays null until addSignInFragment finds or creates it, and
     * removeSignInFragment sets it back to null.
     */
    private var welcomeAccountFragment: WelcomeAccountFragment? = null
    private lateinit var homePresenter: HomeView
    /**
     * Menu id of the requested tab. The resource default from initDefaults is applied first, then
     * saved state, then deep-link extras. setBottomBar falls back to menu_shop when the bar does
     * not show the id. Tab clicks never change it.
     */
    private var selectedTab = R.id.menu_shop
    private lateinit var homeActivity: HomeActivityBinding
    private lateinit var toolbar: CalnovoToolbar

    /**
     * True only while the search tab's toolbar is active. It is saved in the instance state so
     * onCreateOptionsMenu inflates the menu again after recreation.
     */
    private var enableOptionsMenu = false

    @Inject
    lateinit var recentSearchRepository: RecentSearchHistory

    private var adapter: HomeTabsAdapter? = null
    /**
     * Kept so the next wait can unregister the previous observer before registering a new one,
     * leaving at most one pending callback.
     */
    private var adapterDataSetObserver: DataSetObserver? = null

    /**
     * Needs the binding to be inflated, so it must first be read after getViews starts;
     * setViewPager reads it first. It is computed once, so the ArticlesTab2 key keeps the
     * latest-news flag the presenter returned at that moment.
     */
    private val fragmentKeys: List<HomeTab> by lazy {
        homeActivity.bottomBar.getTabIds().map { getFragmentKeyForMenuItem(it) }
    }

    private var currentItem = 0

    @Inject
    fun setPresenter(presenter: HomeView) {
        this.homePresenter = presenter
    }

    override fun getCoordinatorLayout(): CoordinatorLayout = homeActivity.coordinatorLayout

    /**
     * Order matters. initDefaults runs before checkRestoringState so a saved tab overrides the
     * resource default. getViews must run before anything that touches the binding, and
     * setBottomBar inside it can still reset selectedTab before the tab is selected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDefaults()
        checkRestoringState(savedInstanceState)
        getViews()
        trackEventAppStart()
        selectActionOnBottomBar(selectedTab)
        refreshToolbar(selectedTab)
        presenter.registerSessionStart()
        // With extras present but no ANIMATE_TRANSITION key, getAnimateTransition defaults to true
        // and the fade runs. An intent with no extras at all skips the fade.
        intent?.extras?.let {
            if (it.getAnimateTransition()) {
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterServices()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        adapter?.restore()
    }

    /**
     * Each check removes the extras it used, so a later resume does not repeat the action. The
     * conditions are mutually exclusive. The featured article needs an issue id and no publication
     * id. The subscription needs a publication id and no issue id. The magazine path needs both
     * ids. So at most one of them fires for an intent.
     */
    override fun onResume() {
        super.onResume()
        adapter?.restore()
        checkToOpenFeaturedArticle(intent)
        checkToOpenSubscriptionDialog(intent)
        checkToOpenMagazineProfileOrReader(intent)
        shouldShowSignIn()
        presenter.registerServices()
    }

    override fun onDestroy() {
        // Cleared before super so adapter-guarded calls that arrive later do nothing.
        adapter = null
        super.onDestroy()
    }

    /**
     * Always returns true so the menu is displayed. Search mode is set again because
     * invalidateOptionsMenu rebuilds the menu through this method.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (enableOptionsMenu) {
            menuInflater.inflate(R.menu.menu_home, menu)
            toolbar.setSearchMode(true)
        }
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        onTabClicked(item)
        refreshToolbar(item)
        return true
    }

    /**
     * Saves the bar's current tab rather than selectedTab, so recreation reopens the tab the user
     * was viewing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_SELECTED_TAB, homeActivity.bottomBar.getCurrentTabMenuId())
        outState.setActionMenu(enableOptionsMenu)
    }

    /**
     * Every tab fragment and the sign-in fragment see the raw result first. The activity acts only
     * on RESULT_OK. EXTRA_SPECIFIC_LOGIN_REQUEST_CODE replaces the request code. A delete-issue id
     * above -1 goes to the library fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getFragments().forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
        welcomeAccountFragment?.onActivityResult(requestCode, resultCode, data)
        var requestCodeToUse = requestCode
        if (Activity.RESULT_OK == resultCode) {
            data?.let {
                if (it.hasExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE")) {
                    requestCodeToUse = it.getIntExtra("EXTRA_SPECIFIC_LOGIN_REQUEST_CODE", -1)
                }
                if (it.hasExtra("EXTRA_ACTION_DELETE_ISSUE")) {
                    val issueIdToBeDeleted = it.getIntExtra("EXTRA_ACTION_DELETE_ISSUE", -1)
                    issueIdToBeDeleted.takeIf { it > -1 }?.let {
                        getLibraryFragment()?.onDeleteEntitlementViewClicked(it)
                    }
                }
            }
            // Example: requestCode 1003 with the specific-login extra set to 1005 resolves to 1005
            // and calls onLoginDone. Codes without a branch, including the -1 default, do nothing.
            when (requestCodeToUse) {
                // request codes whose successful result means the user is now logged in
                1001, 1005, 1006, 64206 -> onLoginDone()
                1002 -> showFeaturedArticle(data)
                1004 -> {
                    // The tab is reselected only when the extra is explicitly true.
                    if (data?.getBooleanExtra(EXTRA_IS_DISCOVER_NEW_MAGAZINES, false) == true) {
                        selectActionOnBottomBar(selectedTab)
                    }
                }
            }
        }
    }

    /**
     * A search intent saves the query to recent suggestions and runs it only if the search
     * fragment already exists. setIntent comes last so onResume and onSearchFragmentLoaded read
     * the new extras.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (Intent.ACTION_SEARCH == intent.action) {
                val query = intent.getStringExtra(SearchManager.QUERY)
                SearchRecentSuggestions(
                        this,
                        recentSearchRepository.recentSearchAuthority,
                        recentSearchRepository.recentSearchMode
                ).saveRecentQuery(query, null)
                getFragment(HomeTab.SearchTab())?.let {
                    (it as? SearchFragment)?.performSearch(query)
                }
            }
        }
        // Called without a tab, so any SELECTED_TAB extra refreshes immediately through the
        // fallback branch.
        checkDeepLinkNavigation(intent)
        intent?.let { checkToRefreshFragments(it) }
        setIntent(intent)
    }

    override fun onBackPressed() {
        // Because tab clicks leave selectedTab unchanged, back from any other tab first returns to
        // the requested tab; only from that tab does the default back behaviour run.
        if (homeActivity.bottomBar.getCurrentTabMenuId() != selectedTab) {
            selectActionOnBottomBar(selectedTab)
        } else {
            super.onBackPressed()
        }
    }

    override fun goToLibrary() {
        // Only switches when the library is not already showing. Setting selectedTab also makes
        // the library the tab back returns to.
        if (getCurrentFragment() !is LibraryFragment) {
            selectedTab = R.id.menu_read
            refreshFragment()
        }
    }

    override fun openStorefront() {
        if (getCurrentFragment() !is StorefrontFragment) {
            selectedTab = R.id.menu_shop
            refreshFragment()
        }
    }

    /**
     * Hides the overlay and re-evaluates it, then replays request code 1001 as RESULT_OK to the
     * library and home fragments as if they had received the login result. It then switches to the
     * library and refreshes the profile.
     */
    override fun onLoginDone() {
        removeSignInFragment()
        shouldShowSignIn()
        getFragment(HomeTab.LibraryTab())?.onActivityResult(1001, Activity.RESULT_OK, null)
        getFragment(HomeTab.HomeScreen())?.onActivityResult(1001, Activity.RESULT_OK, null)
        goToLibrary()
        (getFragment(HomeTab.ProfileTab) as? ProfileFragment)?.refresh()
    }

    private fun checkRestoringState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            enableOptionsMenu = savedInstanceState.getActionMenu()
            savedInstanceState.getSelectedTab()?.let {
                selectedTab = it
            }
        }
    }

    /**
     * Has two callers. onNewIntent passes no tab, and onFragmentReady passes the tab that just
     * became ready. With a tab, only the matching fragment triggers a refresh. Example:
     * SELECTED_TAB = menu_read with LibraryTab ready refreshes; HomeScreen ready does nothing.
     * selectedTab is updated in either case. Without the extra nothing happens.
     */
    private fun checkDeepLinkNavigation(intent: Intent?, tab: HomeTab? = null) {
        intent?.extras?.getSelectedTab()?.let { intExtraSelectedTab ->
            selectedTab = intExtraSelectedTab
            tab?.let {
                if (((intExtraSelectedTab == R.id.menu_shop && tab is HomeTab.HomeScreen)
                                || (intExtraSelectedTab == R.id.menu_read && tab is HomeTab.LibraryTab)
                                || (intExtraSelectedTab == R.id.menu_search && tab is HomeTab.SearchTab)
                                || (intExtraSelectedTab == R.id.menu_account && tab is HomeTab.ProfileTab))) {
                    refreshFragment(intent)
                } else if (intExtraSelectedTab == R.id.menu_explore && tab is HomeTab.ArticlesTab2) {
                    refreshFragmentOrNavigateToFeaturedArticle(intent)
                }
            } ?: run {
                if (selectedTab == R.id.menu_explore) {
                    refreshFragmentOrNavigateToFeaturedArticle(intent)
                } else {
                    refreshFragment(intent)
                }
            }
        }
    }

    /**
     * Replays a request code passed in the extras as a RESULT_OK result to all tab fragments. It
     * skips -1 and intents that carry a publication id, which the subscription and magazine checks
     * handle.
     */
    private fun checkToRefreshFragments(intent: Intent) {
        intent.extras?.let { args ->
            args.getRequestCode()?.takeIf { requestCode ->
                requestCode != INVALID_REQUEST_CODE && !args.getHasPublicationId()
            }?.let { requestCode ->
                getFragments().forEach {
                    it?.onActivityResult(requestCode, Activity.RESULT_OK, null)
                }
            }
        }
    }

    private fun checkToOpenFeaturedArticle(intent: Intent?) {
        intent
                ?.extras
                ?.let {
                    // Both ids must be present and no publication id; the extras are then removed so
                    // a later resume with the same intent does not open the article again.
                    if (it.getIssueId() != null && it.getFeaturedArticleId() != null && it.getPublicationId() == null) {
                        presenter.openFeaturedArticle(it.getIssueId()!!, it.getFeaturedArticleId()!!, it.getExploreTab())
                        intent.removeExtra(EXTRA_ISSUE_ID)
                        intent.removeExtra(EXTRA_FEATURED_ARTICLE_ID)
                    }
                }
    }

    /**
     * Opens the subscription deep link on the storefront only when a publication id arrives alone.
     * Only the publication extra is removed, since the others are absent.
     */
    private fun checkToOpenSubscriptionDialog(intent: Intent?) {
        intent?.extras?.apply {
            getPublicationId()?.let { publicationId ->
                if (getIssueId() == null && getPageIndex() == null && getFeaturedArticleId() == null) {
                    getFragment(HomeTab.HomeScreen())?.let {
                        (it as? StorefrontFragment)?.onSubscriptionDeeplinkOpened(publicationId)
                    }
                    intent.removeExtra(EXTRA_PUBLICATION_ID)
                }
            }
        }
    }

    /**
     * Page index and featured article id are optional and passed as null when absent. The source
     * screen may also be null.
     */
    private fun checkToOpenMagazineProfileOrReader(intent: Intent?) {
        intent
                ?.extras
                ?.let {
                    if (it.getIssueId() != null && it.getPublicationId() != null) {
                        presenter.openMagazineProfileOrReader(it.getPublicationId()!!, it.getIssueId()!!, it.getPageIndex(), it.getFeaturedArticleId(), it.getSourceScreen())
                        intent.removeExtra(EXTRA_ISSUE_ID)
                        intent.removeExtra(EXTRA_PUBLICATION_ID)
                        intent.removeExtra(EXTRA_PAGE_INDEX)
                        intent.removeExtra(EXTRA_FEATURED_ARTICLE_ID)
                    }
                }
    }

    private fun initDefaults() {
        // getIdentifier returns 0 when the resource name does not match an id; setBottomBar then
        // replaces any id the bar does not show with menu_shop.
        selectedTab = resources.getIdentifier(getString(R.string.defaultHomeTab), "id", applicationContext.packageName)
    }

    private fun removeSignInFragment() {
        supportFragmentManager.hide("SIGN_IN_TAG")
        // Cleared so the next showSignInFragment looks the fragment up by tag again or creates a
        // new one.
        welcomeAccountFragment = null
    }

    /**
     * The binding becomes the content view before setToolbar, because setToolbar uses
     * findViewById. setViewPager comes last, because fragmentKeys reads the bottom bar's tab ids.
     */
    private fun getViews() {
        homeActivity = HomeActivityBinding.inflate(layoutInflater)
        setContentView(homeActivity.root)
        setToolbar()
        setBottomBar()
        setViewPager()
    }

    private fun trackEventAppStart() {
        Analytics.trackEvent(getString(R.string.an_event_app_start))
    }

    /**
     * Runs onCompleted at once if the adapter is complete. Otherwise it waits until the adapter's
     * count equals fragmentKeys.size. Example: with 5 keys and 3 fragments it waits, then runs on
     * the onChanged that reports 5. The observer stays registered after firing until the next call
     * replaces it. With no adapter, nothing runs.
     */
    private fun doOnAdapterCompletedRenderingFragments(onCompleted: () -> Unit) {
        adapter?.apply {
            if (!isCompleted()) {
                // cleanup previous observer
                adapterDataSetObserver?.apply {
                    adapter?.unregisterDataSetObserver(this)
                }
                adapterDataSetObserver = object : DataSetObserver() {
                    override fun onChanged() {
                        super.onChanged()
                        if (adapter != null && adapter!!.count == fragmentKeys.size) {
                            onCompleted()
                        }
                    }
                }
                adapterDataSetObserver?.apply {
                    adapter?.registerDataSetObserver(this)
                }
            } else {
                onCompleted()
            }
        }
    }

    private fun onTabClicked(item: MenuItem) {
        trackEventOnTabClicked(item)
        if (adapter != null) {
            // The key is resolved when the click happens, so the deferred callback shows the tab
            // that was clicked.
            val tabKey = getFragmentKeyForMenuItem(item.itemId)
            doOnAdapterCompletedRenderingFragments {
                showFragment(tabKey)
            }
        }
    }

    /**
     * Only the storefront and explore tabs receive a fragment call; every tab then gets its
     * bottom-bar selection and toolbar updated. For explore, a blank or missing EXPLORE_TAB
     * selects "free".
     */
    private fun refreshFragment(intent: Intent? = null) {
        when (selectedTab) {
            R.id.menu_shop -> {
                (getFragment(HomeTab.HomeScreen()) as? StorefrontFragment)?.refresh()
            }
            R.id.menu_explore -> {
                getFragment(HomeTab.ArticlesTab2(isLatestNewsIncluded = presenter.isLatestNewsIncluded()))?.let {
                    val exploreTab = intent?.extras?.getExploreTab()
                    if (intent?.extras != null && exploreTab != null && !exploreTab.isBlank()) {
                        (it as? ArticlesFragment)?.selectTabFromDeeplink(exploreTab)
                    } else {
                        (it as? ArticlesFragment)?.selectTabFromDeeplink("free")
                    }
                }
            }
        }
        selectActionOnBottomBar(selectedTab)
        refreshToolbar(homeActivity.bottomBar.menu.findItem(selectedTab))
    }

    /**
     * If the intent's latest-news flag equals the presenter's current setting, the existing tab is
     * reloaded. Otherwise a non-blank explore tab opens the featured articles list. Otherwise
     * nothing happens.
     */
    private fun refreshFragmentOrNavigateToFeaturedArticle(intent: Intent) {
        intent.extras?.let {
            // if is the same, lets reload data
            if (it.getLatestNews() == presenter.isLatestNewsIncluded()) {
                refreshFragment(intent)
            } else if (!it.getExploreTab().isBlank()) {
                presenter.openFeaturedArticlesList(it.getExploreTab())
            }
        }
    }

    private fun getPosition(key: HomeTab): Int? {
        return adapter?.getPosition(key)
    }

    /**
     * Unknown ids fall back to HomeScreen, the same key as the shop tab.
     */
    private fun getFragmentKeyForMenuItem(menuId: Int): HomeTab {
        return when (menuId) {
            R.id.menu_shop -> HomeTab.HomeScreen()
            R.id.menu_explore -> HomeTab.ArticlesTab2(isLatestNewsIncluded = presenter.isLatestNewsIncluded())
            R.id.menu_read -> HomeTab.LibraryTab()
            R.id.menu_search -> HomeTab.SearchTab()
            R.id.menu_account -> HomeTab.ProfileTab
            else -> HomeTab.HomeScreen()
        }
    }

    private fun getCurrentFragment(): Fragment? {
        val position = homeActivity.viewPager.currentItem
        return (homeActivity.viewPager.adapter as? HomeTabsAdapter)?.getFragment(position)
    }

    private fun getFragment(key: HomeTab): Fragment? {
        return (homeActivity.viewPager.adapter as? HomeTabsAdapter)?.getFragment(key)
    }

    /**
     * Aligned with fragmentKeys; an entry is null when the adapter has no fragment for that key.
     */
    private fun getFragments(): List<Fragment?> {
        return fragmentKeys.map { getFragment(it) }
    }

    private fun getLibraryFragment(): LibraryFragment? {
        return getFragment(HomeTab.LibraryTab()) as? LibraryFragment
    }

    /**
     * The overlay appears only on the library tab while logged out, and the library's toolbar menu
     * is hidden then. On any other tab the overlay is hidden and the library menu is left as it
     * was.
     */
    private fun shouldShowSignIn() {
        getCurrentFragment()?.takeIf { it is LibraryFragment }?.let {
            if (presenter.isUserLogged()) {
                hideSignInFragment()
                showLibraryMenuOptions()
            } else {
                showSignInFragment()
                hideLibraryMenuOptions()
            }
        } ?: run {
            hideSignInFragment()
        }
    }

    private fun showFragment(key: HomeTab) {
        // The presenter is told even if the adapter has no position for the key; the page change
        // and the sign-in check only happen when a position is found.
        presenter.onFragmentShown(key)
        getPosition(key)?.let {
            setCurrentItem(it)
            shouldShowSignIn()
        }
    }

    private fun setCurrentItem(position: Int) {
        // Jumps straight to the page without smooth scrolling.
        homeActivity.viewPager.setCurrentItem(position, false)
        currentItem = position
    }

    private fun showSignInFragment() {
        // The isAdded != true test also covers a null reference.
        if (welcomeAccountFragment?.isAdded != true) {
            addSignInFragment()
        }
        supportFragmentManager.show(welcomeAccountFragment)
    }

    private fun addSignInFragment() {
        // Reuses a fragment the manager already holds under the tag, for example after recreation,
        // instead of adding a second one. The cast throws if the tag holds another type.
        supportFragmentManager.findFragmentByTag("SIGN_IN_TAG")?.let {
            welcomeAccountFragment = it as WelcomeAccountFragment
        } ?: run {
            val title = getString(R.string.start_reading)
            val sourceScreen = getString(R.string.zsdk_an_value_sourcescreen_library)
            val fragment = newInstanceOfSignInFragment(title, sourceScreen, true, false)
            welcomeAccountFragment = fragment
            supportFragmentManager.add(R.id.fragment_container, fragment, "SIGN_IN_TAG", false)
        }
    }

    private fun hideSignInFragment() {
        supportFragmentManager.hide("SIGN_IN_TAG")
    }

    private fun hideLibraryMenuOptions() {
        getLibraryFragment()?.setToolbarMenuVisibility(false)
    }

    private fun showLibraryMenuOptions() {
        getLibraryFragment()?.setToolbarMenuVisibility(true)
    }

    private fun refreshToolbar(itemId: Int) {
        refreshToolbar(homeActivity.bottomBar.menu.findItem(itemId))
    }

    /**
     * The options menu is enabled only for search. The app bar is always expanded, and the title
     * is hidden for tabs without one, such as the shop.
     */
    private fun refreshToolbar(item: MenuItem) {
        if (item.itemId == R.id.menu_search) {
            showOptionsMenu()
        } else {
            hideOptionsMenu()
        }
        showBars()
        getToolbarTitle(item)?.let {
            setToolbarTitle(it)
        } ?: run {
            hideToolbarTitle()
        }
    }

    private fun setToolbarTitle(@StringRes title: Int) {
        toolbar.setTitle(getString(title))
    }

    private fun hideToolbarTitle() {
        toolbar.setTitleVisible(false)
    }

    private fun getToolbarTitle(item: MenuItem): Int? {
        return when (item.itemId) {
            R.id.menu_shop -> null
            // Chooses between the explore and latest-news titles by comparing the item's current
            // label with the explore string.
            R.id.menu_explore -> if (item.title == getString(R.string.tab_title_explore)) com.calnovo.sdk.R.string.tab_title_explore else com.calnovo.sdk.R.string.tab_title_latest_news
            R.id.menu_search -> R.string.search
            R.id.menu_read -> R.string.my_library_title
            R.id.menu_account -> com.calnovo.sdk.R.string.tab_title_profile
            else -> null
        }
    }

    private fun getTabClickEventTitle(item: MenuItem): Int? {
        return when (item.itemId) {
            R.id.menu_shop -> R.string.an_click_menu_shop
            // Same label test as the toolbar title, but compared against the SDK string, so the
            // event is explore or latest news.
            R.id.menu_explore -> item.title.takeIf { it == getString(com.calnovo.sdk.R.string.tab_title_explore) }?.let { R.string.an_click_menu_explore } ?: R.string.an_click_latest_news_icon
            R.id.menu_search -> R.string.an_click_search
            R.id.menu_read -> R.string.an_click_menu_read
            R.id.menu_account -> R.string.an_click_menu_more
            else -> null
        }
    }

    private fun trackEventOnTabClicked(item: MenuItem) {
        getTabClickEventTitle(item)?.let {
            Analytics.trackEvent(getString(it))
        }
    }

    /**
     * Reached only through request code 1002 with RESULT_OK. It opens the issue detail for the
     * returned article, with the conversion-box source screen.
     */
    private fun showFeaturedArticle(data: Intent?) {
        data?.let {
            val article = it.getParcelableExtra<Parcelable>(EXTRA_FEATURED_ARTICLE_BUNDLE_KEY) as ArticleInformation.Full
            presenter.openIssueDetail(article, getString(R.string.an_value_open_issue_profile_source_screen_conversion_box))
        }
    }

    private fun setBottomBar() {
        homeActivity.bottomBar.setOnNavigationItemSelectedListener(this)
        // Runs after the listener is set, so an unshown default tab is replaced before onCreate
        // selects it.
        if (!homeActivity.bottomBar.actionIsShownInBottomBar(selectedTab)) {
            selectedTab = R.id.menu_shop
        }
    }

    /**
     * Falls back to the shop tab when the requested action is not in the bar.
     */
    private fun selectActionOnBottomBar(actionId: Int) {
        if (homeActivity.bottomBar.actionIsShownInBottomBar(actionId)) {
            homeActivity.bottomBar.selectTabByMenuId(actionId)
        } else {
            homeActivity.bottomBar.selectTabByMenuId(R.id.menu_shop)
        }
    }

    private fun setViewPager() {
        // Each fragment that becomes ready re-runs deep-link routing against the activity's
        // current intent, which is read at call time.
        adapter = fragmentKeys.let { keys ->
            HomeTabsAdapter(supportFragmentManager, keys, object : TabFragmentListener {
                override fun onFragmentReady(tab: HomeTab) {
                    checkDeepLinkNavigation(intent, tab)
                }
            })
        }
        // Keeps every tab's page alive, so getFragments and reloadAllTabs can reach all created
        // fragments.
        homeActivity.viewPager.offscreenPageLimit = fragmentKeys.size
        homeActivity.viewPager.adapter = adapter
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar
                .attach(this)
                .setImageVisible(true)
                .setImage(R.drawable.ic_toolbar_logo)
    }

    /**
     * The flag must be set before invalidateOptionsMenu, because the rebuilt menu reads it in
     * onCreateOptionsMenu.
     */
    private fun showOptionsMenu() {
        toolbar.setSearchMode(true)
        enableOptionsMenu = true
        invalidateOptionsMenu()
    }

    private fun hideOptionsMenu() {
        toolbar.setSearchMode(false)
        enableOptionsMenu = false
        invalidateOptionsMenu()
    }

    override fun hideBars() {
        // Collapses without animation; showBars below expands the same way.
        homeActivity.toolbarLayout.appBar.setExpanded(false, false)
    }

    override fun showBars() {
        homeActivity.toolbarLayout.appBar.setExpanded(true, false)
    }

    private fun isActivityInForeground(): Boolean {
        // True from CREATED onward, which includes the started and resumed states.
        return lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    override val presenter: HomeView
        get() = homePresenter

    /**
     * Replays the search in the current intent once the search fragment reports it has loaded,
     * covering a search that arrived before the fragment existed. The intent keeps ACTION_SEARCH,
     * so every later load repeats the search and saves the query again.
     */
    override fun onSearchFragmentLoaded() {
        intent?.let {
            if (Intent.ACTION_SEARCH == it.action) {
                val query = intent.getStringExtra(SearchManager.QUERY)
                SearchRecentSuggestions(
                        applicationContext,
                        recentSearchRepository.recentSearchAuthority,
                        recentSearchRepository.recentSearchMode
                ).saveRecentQuery(query, null)
                getFragment(HomeTab.SearchTab())?.let {
                    (it as? SearchFragment)?.performSearch(query)
                }
            }

        }
    }

    override fun openReader(issueId: Int, publicationId: Int, pageIndex: Int?, featuredArticleId: Int?) {
        // Does nothing when the library fragment has not been created.
        getLibraryFragment()?.openReader(issueId, publicationId, pageIndex, featuredArticleId)
    }

    override fun showUnexpectedError() {
        Toast.makeText(this, R.string.unexpected_error, Toast.LENGTH_LONG).show()
    }

    override fun showBlockingProgress() {
        showBlockingProgressDialog(this)
    }

    override fun hideBlockingProgress() {
        hideBlockingProgressDialog(this)
    }

    /**
     * Walks every adapter position and notifies only fragments that implement ConnectionAware, and
     * only while the lifecycle check passes.
     */
    override fun reloadAllTabs() {
        val adapter = homeActivity.viewPager.adapter as? HomeTabsAdapter
        adapter?.count?.let {
            for (x in 0 until it) {
                val fragment = adapter.getFragment(x)
                (fragment as? ConnectionAware)?.let { connectionAware ->
                    if (isActivityInForeground()) {
                        connectionAware.onConnectionAvailable()
                    }
                }
            }
        }
    }

    /**
     * Every int extra is read with -1 as the default and treated as absent, so a real value of -1
     * cannot be passed through these keys.
     */
    companion object {

        private const val EXTRA_SELECTED_TAB = "SELECTED_TAB"
        private const val EXTRA_ACTION_MENU = "ACTION_MENU"
        private const val EXTRA_REQUEST_CODE = "REQUEST_CODE"
        private const val EXTRA_PAGE_INDEX = "PAGE_INDEX"
        private const val EXTRA_EXPLORE_TAB = "EXPLORE_TAB"
        private const val EXTRA_FEATURED_ARTICLE_ID = "FEATURED_ARTICLE_ID"
        private const val EXTRA_LATEST_NEWS = "LATEST_NEWS"
        private const val EXTRA_ISSUE_ID = "ISSUE_ID"
        private const val EXTRA_PUBLICATION_ID = "PUBLICATION_ID"
        private const val EXTRA_ANIMATE_TRANSITION = "ANIMATE_TRANSITION"
        private const val EXTRA_IS_DISCOVER_NEW_MAGAZINES = "EXTRA_IS_DISCOVER_NEW_MAGAZINES"
        private const val EXTRA_FEATURED_ARTICLE_BUNDLE_KEY = "FEATURED_ARTICLE_BUNDLE_KEY"
        private const val EXTRA_SOURCE_SCREEN = "SOURCE_SCREEN"

        private const val INVALID_REQUEST_CODE = -1

        private fun Bundle.setActionMenu(enableActionMenu: Boolean) {
            putBoolean(EXTRA_ACTION_MENU, enableActionMenu)
        }

        /**
         * The tab extra is always set. The request code and publication id are added only when
         * given, and a publication id suppresses the request-code replay in
         * checkToRefreshFragments.
         */
        fun getCallingIntent(
            context: Context,
            @IdRes selectedTab: Int,
            requestCode: Int? = null,
            publicationId: Int? = null
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_SELECTED_TAB, selectedTab)
            requestCode?.let {
                intent.putExtra(EXTRA_REQUEST_CODE, it)
            }
            publicationId?.let {
                intent.putExtra(EXTRA_PUBLICATION_ID, it)
            }
            return intent
        }

        /**
         * Always writes LATEST_NEWS, which refreshFragmentOrNavigateToFeaturedArticle compares
         * with the presenter's setting to choose between reloading the tab and opening the list.
         */
        fun getCallingIntentExplore(
            context: Context,
            issueId: Int? = null,
            featuredArticleId: Int? = null,
            exploreTab: String? = null,
            isOpenedFromLatestNewsNotification: Boolean = false
        ): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_SELECTED_TAB, R.id.menu_explore)
            issueId?.let {
                intent.putExtra(EXTRA_ISSUE_ID, it)
            }
            exploreTab?.let {
                intent.putExtra(EXTRA_EXPLORE_TAB, it)
            }
            featuredArticleId?.let {
                intent.putExtra(EXTRA_FEATURED_ARTICLE_ID, it)
            }
            intent.putExtra(EXTRA_LATEST_NEWS, isOpenedFromLatestNewsNotification)
            return intent
        }

        /**
         * Sets no tab, so deep-link tab routing does nothing; onResume's featured-article check
         * opens it.
         */
        fun getCallingIntentFeaturedArticle(context: Context, issueId: Int, featuredArticleId: Int): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            intent.putExtra(EXTRA_FEATURED_ARTICLE_ID, featuredArticleId)
            return intent
        }

        /**
         * Has no tab extra; because both ids are present, only the magazine-profile check in
         * onResume acts on it.
         */
        fun getCallingIntentMagazineProfile(context: Context, issueId: Int, publicationId: Int, pageIndex: Int? = null, featuredArticleId: Int? = null, sourceScreen: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_ISSUE_ID, issueId)
            intent.putExtra(EXTRA_PUBLICATION_ID, publicationId)
            intent.putExtra(EXTRA_SOURCE_SCREEN, sourceScreen)
            pageIndex?.let {
                intent.putExtra(EXTRA_PAGE_INDEX, it)
            }
            featuredArticleId?.let {
                intent.putExtra(EXTRA_FEATURED_ARTICLE_ID, it)
            }
            return intent
        }

        /**
         * The action must be ACTION_SEARCH for onNewIntent and onSearchFragmentLoaded to run the
         * query.
         */
        fun getCallingIntentSearch(context: Context, action: String, query: String?): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_SELECTED_TAB, R.id.menu_search)
            intent.action = action
            query?.let {
                intent.putExtra(SearchManager.QUERY, query)
            }
            return intent
        }

        private fun Bundle.getActionMenu(): Boolean {
            return getBoolean(EXTRA_ACTION_MENU, false)
        }

        private fun Bundle.getRequestCode(): Int {
            return getInt(EXTRA_REQUEST_CODE, INVALID_REQUEST_CODE)
        }

        private fun Bundle.getHasPublicationId(): Boolean {
            return containsKey(EXTRA_PUBLICATION_ID)
        }

        private fun Bundle.getPageIndex(): Int? {
            return getInt(EXTRA_PAGE_INDEX, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }
        }

        private fun Bundle.getIssueId(): Int? {
            return getInt(EXTRA_ISSUE_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }
        }

        private fun Bundle.getPublicationId(): Int? {
            return getInt(EXTRA_PUBLICATION_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }
        }

        private fun Bundle.getSourceScreen(): String? {
            return getString(EXTRA_SOURCE_SCREEN)
        }

        private fun Bundle.getLatestNews(): Boolean {
            return getBoolean(EXTRA_LATEST_NEWS, false)
        }

        private fun Bundle.getAnimateTransition(): Boolean {
            // Defaults to true, so callers must set false explicitly to skip the fade.
            return getBoolean(EXTRA_ANIMATE_TRANSITION, true)
        }

        private fun Bundle.getExploreTab(): String {
            // An empty string when absent, which the isBlank checks treat as no explore tab.
            return getString(EXTRA_EXPLORE_TAB, "")
        }

        private fun Bundle.getFeaturedArticleId(): Int? {
            return getInt(EXTRA_FEATURED_ARTICLE_ID, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }
        }

        private fun Bundle.getSelectedTab(): Int? {
            return getInt(EXTRA_SELECTED_TAB, INVALID_REQUEST_CODE).takeIf { it != INVALID_REQUEST_CODE }
        }
    }
}
