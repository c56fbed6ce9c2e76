/*
 * Hosts the search results screen, with up to two child list fragments, one for publications and
 * one for stories, shown in a tabbed view pager. performSearch is the entry point: it checks and
 * trims the query, tracks it, and forwards it to the children. When no child exists yet, it
 * forwards only from the callback passed to presenter.configureScreen; showAllScreens,
 * showOnlyPublications and showOnlyArticles are what create the children. The query and both child
 * references are saved into the state bundle and restored in onActivityCreated. Children report
 * titles, errors and data changes back through the two callback interfaces.
 */
package com.calnovo.app.search.main.presentation.view.fragment.results

import com.calnovo.app.search.main.presentation.view.fragment.SearchHiltFragment
import app.analytics2.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.putFragmentSafe
import com.calnovo.app.search.main.presentation.view.adapter.SearchResultsPagerAdapter
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.isHidden
import com.calnovo.core.presentation.extension.isVisible
import com.calnovo.core.presentation.extension.show
import network2.ConnectionAware
import app.ui.binding.SearchFragmentBinding
import javax.inject.Inject

class SearchResultsFragment : SearchHiltFragment<SearchFragmentBinding>(), SearchResultsView,
    SearchPublicationsFragment.PublicationsCallback, SearchStoriesFragment.StoriesCallback,
    ConnectionAware {

    @Inject
    override lateinit var presenter: SearchResultsPresenter2

    /**
     * Stays null until showResultsViewPager creates it or onActivityCreated restores it; whether
     * it is null decides whether a publications page exists.
     */
    private var publicationsFragment: SearchPublicationsFragment? = null

    private var storiesFragment: SearchStoriesFragment? = null

    /**
     * Holds the last accepted query, trimmed; it is saved across recreation and searched again
     * when the connection returns.
     */
    private var searchString = ""

    /**
     * Gives 0 when no publications fragment was ever created.
     */
    override val publicationResults: Int
        get() = publicationsFragment?.resultsCount ?: 0

    override val storiesResults: Int
        get() = storiesFragment?.resultsCount ?: 0

    /**
     * The isHidden check turns repeated calls into no-ops, so swiping changes only when the tab
     * bar really changes visibility.
     */
    override fun showResultsFound() {
        withBinding {
            if (tabLayout.isHidden()) {
                tabLayout.show()
                viewPager.setSwipeable(true)
            }
        }
    }

    override fun showNoResultsFound() {
        withBinding {
            if (tabLayout.isVisible()) {
                tabLayout.hide()
                viewPager.setSwipeable(false)
            }
        }
    }

    /**
     * An error uses the no-results state: the tabs are hidden and swiping is disabled.
     */
    override fun showError() {
        showNoResultsFound()
    }

    /**
     * Index 1 is the stories page only when both children are in the pager.
     */
    override fun showArticles() {
        binding.viewPager.currentItem = 1
    }

    override fun showAllScreens() {
        showResultsViewPager(showPublications = true, showStories = true)
    }

    override fun showOnlyPublications() {
        showResultsViewPager(showPublications = true, showStories = false)
    }

    override fun showOnlyArticles() {
        showResultsViewPager(showPublications = false, showStories = true)
    }

    /**
     * Creates a new child, with the loading title, for each requested page and replaces any
     * earlier one in its field; a field not requested keeps whatever it already held.
     */
    private fun showResultsViewPager(showPublications: Boolean, showStories: Boolean) {
        if (showPublications) {
            publicationsFragment = newInstanceOfSearchPublicationsFragment(searchString,
                getString(R.string.search_results_publications_loading))
        }
        if (showStories) {
            storiesFragment = newInstanceOfSearchStoriesFragment(searchString,
                getString(R.string.search_results_stories_loading))
        }
        showViewPager(showPublications, showStories)
    }

    /**
     * Rebuilds the pager and reattaches the callbacks on every call; publications always come
     * first, so with both pages it is tab 0 and stories is tab 1.
     */
    private fun showViewPager(showPublications: Boolean, showStories: Boolean) {
        publicationsFragment?.publicationsCallback = this
        storiesFragment?.storiesCallback = this
        // A flag may be true only when its field is non-null, or the cast throws.
        val fragments = if (showPublications && !showStories) {
            arrayListOf(publicationsFragment as SearchItemsBaseFragment<*>)
        } else if (!showPublications && showStories) {
            arrayListOf(storiesFragment as SearchItemsBaseFragment<*>)
        } else if (showPublications && showStories) {
            arrayListOf(
                publicationsFragment as SearchItemsBaseFragment<*>,
                storiesFragment as SearchItemsBaseFragment<*>
            )
        } else {
            arrayListOf<SearchItemsBaseFragment<*>>()
        }
        // A single page needs no tab bar, so tabs show only when there are two fragments.
        binding.tabLayout.visibility = if (fragments.size > 1) View.VISIBLE else View.GONE
        binding.viewPager.adapter =
            SearchResultsPagerAdapter(childFragmentManager, fragments.toMutableList())
        // This runs after the adapter is set, so the tabs are built from the new adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Has an effect only once at least one child exists.
     */
    fun hideFragment() {
        if (screenIsInitialized()) {
            publicationsFragment?.hideEmptyView()
            storiesFragment?.hideEmptyView()
        }
    }

    override fun attachBinding(
        list: MutableList<SearchFragmentBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list.add(SearchFragmentBinding.inflate(layoutInflater, container, attachToRoot))
    }

    /**
     * Stores the query and the child fragment references so that onActivityCreated can restore
     * these same instances instead of building new ones.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(BUNDLE_TAB_POSITION, binding.viewPager.currentItem)
        outState.putString(KEY_SEARCH_ARG, searchString)
        childFragmentManager.putFragmentSafe(
            outState,
            TAG_PUBLICATIONS_FRAGMENT,
            publicationsFragment
        )
        childFragmentManager.putFragmentSafe(outState, TAG_STORIES_FRAGMENT, storiesFragment)
    }

    fun performSearch(searchString: String?) {
        // The container is shown even when the query is then rejected.
        binding.searchContainer.show()
        // Queries shorter than two characters are ignored
        if (searchString == null || searchString.length < 2) {
            return
        }

        // The false argument puts the text into the activity's search view without submitting it
        // again.
        activity?.findViewById<SearchView>(com.calnovo.sdk.R.id.top_searchview)?.setQuery(searchString, false)

        // Only this stored copy and the tracked keyword are trimmed; the children receive the
        // parameter as it was passed.
        this.searchString = searchString.trim()

        trackActionSearch(this.searchString)

        // On the first search the children do not exist yet, so the query is sent only after
        // configureScreen calls back.
        if (!screenIsInitialized()) {
            presenter.configureScreen {
                sendSearchQueryToChildren(searchString)
            }
        } else {
            sendSearchQueryToChildren(searchString)
        }
    }

    private fun screenIsInitialized() = publicationsFragment != null || storiesFragment != null

    /**
     * The children get the query first, and then the pager is rebuilt from whichever children are
     * non-null.
     */
    private fun sendSearchQueryToChildren(searchString: String) {
        publicationsFragment?.performSearch(searchString)
        storiesFragment?.performSearch(searchString)
        showViewPager(publicationsFragment != null, storiesFragment != null)
    }

    /**
     * With saved state, the query and the children come from the bundle written by
     * onSaveInstanceState; otherwise the query comes from the arguments set by updateSearchQuery
     * or the factory.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var searchArgument: String? = null
        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString(KEY_SEARCH_ARG)!!
            publicationsFragment =
                childFragmentManager.getFragment(
                    savedInstanceState,
                    TAG_PUBLICATIONS_FRAGMENT
                ) as SearchPublicationsFragment?
            storiesFragment =
                childFragmentManager.getFragment(
                    savedInstanceState,
                    TAG_STORIES_FRAGMENT
                ) as SearchStoriesFragment?
            searchArgument = searchString
        } else {
            arguments?.let {
                searchArgument = it.getString(KEY_SEARCH_ARG)
            }
        }
        // A query must be present in the saved state or the arguments for this cast to succeed.
        performSearch(searchArgument as String)
    }

    /**
     * Changes only the stored argument when an arguments bundle exists; it starts no search.
     */
    fun updateSearchQuery(searchQuery: String) {
        arguments?.putString(KEY_SEARCH_ARG, searchQuery)
    }

    private fun trackActionSearch(keyword: String) {
        val params = HashMap<String, String>()
        params[getString(R.string.an_param_keyword)] = keyword
        Analytics.logEvent(getString(R.string.an_action_search_results), params)
    }

    /**
     * Until a search is accepted, searchString is empty and fails the length check, so nothing is
     * searched.
     */
    override fun onConnectionAvailable() {
        performSearch(searchString)
    }

    override fun onConnectionLost() { }

    /**
     * When only one page exists, the tab bar is hidden, and getTabAt may return null, which the
     * safe call skips.
     */
    override fun onPublicationsTitleUpdated(title: String) {
        binding.tabLayout.getTabAt(0)?.text = title
    }

    override fun onStoriesTitleUpdated(title: String) {
        binding.tabLayout.getTabAt(1)?.text = title
    }

    /**
     * A child's data change is passed on to the presenter.
     */
    override fun notifyDataChanged() {
        presenter.onResultsShown()
    }

    companion object {
        private const val KEY_SEARCH_ARG = "search_query"
        private const val BUNDLE_TAB_POSITION = "tab_position"

        /**
         * These are the keys under which the child fragments are put into, and read back from, the
         * state bundle.
         */
        const val TAG_PUBLICATIONS_FRAGMENT = "publications"
        const val TAG_STORIES_FRAGMENT = "stories"
    }
}
