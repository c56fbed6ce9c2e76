/*
 * Shows article tabs in a swipeable pager with a tab strip, driven by an injected presenter that
 * loads the tab list and pushes states back through render. The pager is built once the view
 * exists, and again after certain activity results; page changes go to the presenter, and a
 * mediator labels each tab from the presenter's list. A pending tab id, taken from arguments, a
 * deeplink or the default, is applied when tabs load or show, then cleared. Tabs are visible only
 * while resumed and when the presenter allows them, failed tabs are removed, and connection
 * changes are forwarded to the adapter.
 */
package com.calnovo.app.article.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ArticlesPagerAdapter
import app.ui.binding.FeaturedArticlesBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calnovo.app.article.presentation.model.ArticlesTab
import com.calnovo.app.article.presentation.view.ArticlesPresenter
import com.calnovo.app.article.presentation.view.ArticlesView
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.presenter.Presenter
import com.calnovo.sdk.R
import network2.ConnectionAware
import javax.inject.Inject

class ArticlesFragment : ArticlesFragmentBase<FeaturedArticlesBinding>(), ArticlesView,
    ArticlesTabCallback, ConnectionAware {

    @Inject
    lateinit var articlesPresenter: ArticlesPresenter

    private lateinit var adapter: ArticlesPagerAdapter

    /**
     * Pending tab id to select. selectExploreTab consumes it and sets it back to null, so a later
     * render does not reselect it.
     */
    private var tabName: String? = null
    /**
     * Last selected pager page. It is written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private var currentTabPosition = 0
    private var isPageShown = false
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Searched from the view's root rather than this fragment's binding, so the strip can sit
     * outside the fragment layout. requireView throws if the view does not exist yet or has been
     * destroyed.
     */
    private val tabs by lazy { requireView().rootView.findViewById<TabLayout>(R.id.tabs)!! }
    private val isLatestNews by lazy { arguments?.getBoolean(EXTRA_LATEST_NEWS, false) ?: false }

    /**
     * Starts with an empty adapter and keeps up to five neighbouring pages alive. It picks fixed
     * tabs on tablets and scrollable centred ones elsewhere, attaches the mediator, and only then
     * asks the presenter to load tabs, whose result comes back through render.
     */
    private fun initializePager() {
        adapter = ArticlesPagerAdapter(this, emptyList(), this)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 5

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTabPosition = position
                articlesPresenter.onTabSelected(position)
            }
        })
        if (resources.getBoolean(com.ten.stereophilemag.R.bool.isTablet)) {
            tabs.tabMode = TabLayout.MODE_FIXED
        } else {
            tabs.tabMode = TabLayout.MODE_SCROLLABLE
            tabs.tabGravity = TabLayout.GRAVITY_CENTER
        }

        // The guard skips labelling while the presenter's list is empty. The index assumes the
        // list and the adapter pages line up.
        tabMediator = TabLayoutMediator(tabs, binding.pager) { tab, position ->
            if (articlesPresenter.articlesTabList.isNotEmpty()) {
                tab.text = articlesPresenter.articlesTabList[position].tabName
            }
        }
        tabMediator?.attach()

        articlesPresenter.loadTabs(isLatestNews)
    }

    /**
     * Maps the pending id to a tab through the presenter and selects its position. If the tab is
     * absent, indexOf gives -1, getTabAt returns null and nothing is selected.
     */
    private fun selectExploreTab() {
        if (tabName != null) {
            val articleTab = articlesPresenter.getExploreTabFromId(tabName!!)
            val position = articlesPresenter.articlesTabList.indexOf(articleTab)
            tabs.getTabAt(position)?.select()
            // After the deeplink is processed tabName is reset to null
            tabName = null
        }
    }

    private fun toggleTabsIfRequired() {
        // Guards against calls made before the presenter is injected.
        if (::articlesPresenter.isInitialized) {
            if (isPageShown && articlesPresenter.shouldShowTabs) {
                tabs.show()
                selectExploreTab()
            } else {
                tabs.hide()
            }
        }
    }

    public override fun attachBinding(
        list: MutableList<FeaturedArticlesBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(FeaturedArticlesBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun onSuccess(tab: ArticlesTab) {}

    override fun onFailure(tab: ArticlesTab) {
        articlesPresenter.removeTab(tab)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Besides RESULT_OK, the codes 1000 and 1001 also rebuild the pager and reload the tabs.
        if (resultCode == Activity.RESULT_OK ||
            resultCode == 1000 ||
            resultCode == 1001
        ) {
            initializePager()
        }
    }

    override fun onPause() {
        super.onPause()
        isPageShown = false
        toggleTabsIfRequired()
    }

    override fun onResume() {
        super.onResume()
        isPageShown = true
        toggleTabsIfRequired()
    }

    /**
     * Chooses the pending tab: the presenter's default for the regular feed, or "free" for latest
     * news. An EXPLORE_TAB argument overrides either, so newInstance(true, "x") ends with tabName
     * "x". The presenter must already be injected here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (tabName == null && !isLatestNews) {
            tabName = articlesPresenter.defaultTabId
        } else if (isLatestNews) {
            tabName = "free"
        }
        arguments?.getString("EXPLORE_TAB")?.let {
            tabName = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("EXTRA_TAB_POSITION", currentTabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializePager()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            // Restores the page position; a stored tab name replaces the pending id only when it
            // is present.
            currentTabPosition = getInt("EXTRA_TAB_POSITION")
            getString("EXTRA_TAB_NAME")?.let {
                tabName = it
            }
            binding.pager.setCurrentItem(currentTabPosition, true)
        }
    }

    /**
     * Idle clears the pages. Loaded hands the new tab list to the adapter, updates tab visibility
     * and then applies any pending id, which toggleTabsIfRequired may already have consumed.
     */
    override fun render(state: ArticleTabsState) {
        when (state) {
            is ArticleTabsState.Idle -> {
                adapter.clearPages()
                toggleTabsIfRequired()
            }
            is ArticleTabsState.Loaded -> {
                adapter.refreshPages(state.tabs)
                toggleTabsIfRequired()
                selectExploreTab()
            }
        }
    }

    override val presenter: Presenter
        get() = articlesPresenter

    /**
     * Stores the id so that it is still applied on the next load or resume if it cannot be
     * selected now.
     */
    override fun selectTabFromDeeplink(tab: String) {
        tabName = tab
        if (::articlesPresenter.isInitialized) {
            selectExploreTab()
        }
    }

    override fun onConnectionAvailable() {
        adapter.onConnectionAvailable()
    }

    override fun onConnectionLost() {
        adapter.onConnectionLost()
    }

    override fun isContentLoaded(): Boolean {
        // Content counts as loaded only when the fragment is attached and the adapter has at least
        // one page.
        return isAdded && adapter.itemCount > 0
    }

    companion object {
        const val EXTRA_LATEST_NEWS = "LATEST_NEWS"
        /**
         * Both extras are always written. When exploreTab is null, onCreate keeps the id it chose
         * from the defaults.
         */
        fun newInstance(latestNews: Boolean, exploreTab: String? = null) =
            ArticlesFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_LATEST_NEWS, latestNews)
                    putString("EXPLORE_TAB", exploreTab)
                }
            }
    }
}
