/*
 * Runs the search screen: configures the toolbar's search field and swaps one child slot between a
 * categories list, a results list and an inline empty-state view. The presenter drives the
 * categories and empty-state switches through SearchFragmentView, and performSearch checks a
 * query, writes it into the toolbar field and shows results. The two child-fragment fields and
 * shouldShowCategories are shared state: showing categories drops the results reference, and the
 * empty state removes the results fragment. On save, the visible child, the query, the flag and
 * the child instances go into the bundle; on recreation they are read back and the matching child
 * is shown again. Connectivity callbacks are passed on to the children.
 */
package com.calnovo.app.search.main.presentation.view.fragment

import app.analytics2.Analytics
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.ui.binding.SearchContainerBinding
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.extension.putFragmentSafe
import com.calnovo.app.base.presentation.extension.remove
import com.calnovo.app.base.presentation.extension.replace
import com.calnovo.app.home.presentation.view.activity.HomeActivity
import com.calnovo.app.search.main.presentation.presenter.SearchCategoriesPresenter
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.categories.newInstanceOfCategoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.newInstanceOfSearchResultsFragment
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.view.CalnovoToolbar
import network2.ConnectionAware
import search.SearchFragmentListener
import javax.inject.Inject
import com.calnovo.sdk.R as SdkR

/**
 * Bundle keys for the state written in onSaveInstanceState and read back in onActivityCreated and
 * restoreShowingFragment.
 */
private const val KEY_SHOWING_FRAGMENT = "showing_fragment"
private const val KEY_SEARCH_QUERY = "search_query"
private const val KEY_SHOW_CATEGORIES = "show_categories"
private const val KEY_RESULTS = "results_fragment"
private const val KEY_CATEGORIES = "categories_fragment"

/**
 * Saved under KEY_SHOWING_FRAGMENT when neither child is visible; on restore it leads to
 * showEmptyView.
 */
private const val EMPTY_VIEW_NAME = "empty_view"

class SearchFragment :
    SearchHiltFragment<SearchContainerBinding>(),
    SearchFragmentView,
    ConnectionAware {

    @Inject
    lateinit var injectedPresenter: SearchCategoriesPresenter

    /**
     * Set only when attached to HomeActivity; otherwise it stays null and the loaded callback is
     * skipped.
     */
    private var listener: SearchFragmentListener? = null
    /**
     * Both child references are kept so the same instance is reused across swaps; each is nulled
     * when replaced, removed or on destroy.
     */
    private var categoriesFragment: CategoriesFragment? = null
    private var searchResultsFragment: SearchResultsFragment? = null
    /**
     * True after showCategories and false after showEmptyView; it is saved, and on restore it
     * forces a categories instance to exist.
     */
    private var shouldShowCategories: Boolean = false

    /**
     * Exposes the injected presenter to the base class.
     */
    override val presenter: SearchCategoriesPresenter
        get() = injectedPresenter

    //region LifeCicle Methods
    override fun attachBinding(
        list: MutableList<SearchContainerBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        // Inflates the container layout and appends it to the list supplied by the base class.
        list.add(
            SearchContainerBinding.inflate(
                layoutInflater,
                container,
                attachToRoot
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on every creation, before any child is shown, so the toolbar field is styled and
        // emptied first.
        setupSearchView()

        if (savedInstanceState != null) {
            shouldShowCategories = savedInstanceState.get(KEY_SHOW_CATEGORIES) as Boolean
            restoreShowingFragment(savedInstanceState)
        } else {
            // Fresh start: the presenter makes the first choice of content.
            presenter.shouldShowCategories(true)
        }
        // Called only after the view and the child state are set up.
        listener?.onSearchFragmentLoaded()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // Reload categories once the launched screen returns successfully
                    1012 -> categoriesFragment?.injectedPresenter?.loadCategories()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeActivity) {
            listener = context as SearchFragmentListener
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Cancels a keyboard-hiding runnable still pending on the focused view from
        // clearSearchFocus.
        activity?.currentFocus?.removeCallbacks(runnable)
    }

    override fun onConnectionAvailable() {
        // Only children that are currently added hear about the restored connection, while a lost
        // connection is passed to any child still referenced.
        if (categoriesFragment?.isAdded == true) {
            categoriesFragment?.onConnectionAvailable()
        }

        if (searchResultsFragment?.isAdded == true) {
            searchResultsFragment?.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        categoriesFragment?.onConnectionLost()
        searchResultsFragment?.onConnectionLost()
    }

    override fun onDestroy() {
        // Drops the child references so a later creation does not reuse them.
        categoriesFragment = null
        searchResultsFragment = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Categories are checked first: if results are visible the results class name is saved,
        // and if neither child is visible the empty-view marker is saved.
        val showingFragment = if (categoriesFragment?.isVisible == true) {
            CategoriesFragment::class.java.name
        } else {
            if (searchResultsFragment?.isVisible == true) SearchResultsFragment::class.java.name else EMPTY_VIEW_NAME
        }
        outState.putString(KEY_SHOWING_FRAGMENT, showingFragment)

        // Reads the live text from the toolbar search view, falling back to an empty string when
        // the activity or view is missing.
        val searchQuery = (activity?.findViewById<SearchView>(SdkR.id.top_searchview))?.query?.toString().orEmpty()
        outState.putString(KEY_SEARCH_QUERY, searchQuery)
        outState.putBoolean(KEY_SHOW_CATEGORIES, shouldShowCategories)

        // The child instances are stored so restoreShowingFragment can get them back with
        // getFragment.
        childFragmentManager.putFragmentSafe(outState, KEY_RESULTS, searchResultsFragment)
        childFragmentManager.putFragmentSafe(outState, KEY_CATEGORIES, categoriesFragment)
    }
    //endregion

    //region SearchFragmentView Methods
    fun performSearch(query: String?) {
        // These resets run before validation, so even a rejected query clears the empty state,
        // errors, snackbar and focus.
        hideEmptyView()
        hideErrorView()
        clearSnackBar()
        clearSearchFocus()

        // With SEARCH_MINIMUM_SEARCH_CHARS at 2, "a" returns here and "ab" goes on to the results.
        if (query == null || query.isEmpty() || query.length < SEARCH_MINIMUM_SEARCH_CHARS) {
            return
        }

        activity?.findViewById<SearchView>(SdkR.id.top_searchview)?.apply {
            // Passing false updates the shown text without submitting it again.
            setQuery(query, false)
        }

        showSearchResultsFragment(query)
    }

    override fun showCategories(shouldClearFocus: Boolean) {
        shouldShowCategories = true
        showCategoriesFragment(shouldClearFocus)
    }

    /**
     * Hide search results fragment and show empty view
     */
    override fun showEmptyView() {
        // Clearing the flag means a restore with no saved categories instance will not create one.
        shouldShowCategories = false

        // Fills the inline empty state with the search prompt, hides retry, removes the results
        // fragment (which also clears the field) and then reveals the view.
        withBinding {
            viewstubEmptyView.retryButton.hide()
            viewstubEmptyView.emptyStateViewTitle.text = getString(R.string.search_title)
            viewstubEmptyView.emptyStateViewMessage.text = getString(R.string.search_message)
            viewstubEmptyView.emptyStateViewImage.setImageResource(R.drawable.empty_state_search)

            hideSearchResultFragment()
            viewstubEmptyView.errorView.show()
        }
    }
    //endregion

    //region Private Methods
    /**
     * Setting Search view properties on toolbar
     */
    private fun setupSearchView() {
        // Without an activity nothing is configured.
        val styledActivity = activity ?: return
        val toolbar = styledActivity.findViewById<CalnovoToolbar>(R.id.toolbar)

        // The field is looked up inside the toolbar; if it is missing, styling is skipped but the
        // back button is still wired.
        val searchView = toolbar?.findViewById<SearchView>(SdkR.id.top_searchview)
        if (searchView != null) {
            val searchManager = styledActivity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            searchView.setSearchableInfo(searchManager.getSearchableInfo(styledActivity.componentName))
            // An unlimited width lets the field span the toolbar, and the iconified settings keep
            // it expanded rather than collapsed to an icon.
            searchView.maxWidth = Integer.MAX_VALUE
            searchView.isIconified = false
            searchView.setIconifiedByDefault(false)
            searchView.isFocusable = false

            val editText = searchView.findViewById<EditText>(SdkR.id.search_src_text)
            editText.setTextColor(ContextCompat.getColor(styledActivity, SdkR.color.primaryTextColor))
            editText.setHintTextColor(ContextCompat.getColor(styledActivity, SdkR.color.tertiaryTextColor))
            editText.setHint(R.string.a11y_search_hint)
            // From Android Q the public cursor setter is used; older versions set TextView's
            // private mCursorDrawableRes field by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(R.drawable.cursor)
            } else {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(editText, R.drawable.cursor)
            }

            val magImg = searchView.findViewById<ImageView>(SdkR.id.search_mag_icon)
            magImg.setColorFilter(
                ContextCompat.getColor(styledActivity, SdkR.color.primaryTextColor),
                PorterDuff.Mode.SRC_ATOP
            )

            // Tints the clear button and gives it an accessible label.
            val clsImg = searchView.findViewById<ImageView>(SdkR.id.search_close_btn)
            clsImg.setColorFilter(
                ContextCompat.getColor(styledActivity, R.color.onSurfaceHighEmphasisColor),
                PorterDuff.Mode.SRC_ATOP
            )
            clsImg.contentDescription = clsImg.context.getString(R.string.a11y_search_clear_button)

            // Each setup starts with an empty, unfocused field.
            clearSearchFocus()
            clearSearchText()
        }

        // The toolbar back button asks the presenter for categories, then clears focus and text.
        styledActivity.findViewById<CalnovoToolbar>(R.id.toolbar)?.findViewById<ImageButton>(SdkR.id.toolbar_action_back)?.apply {
            setOnClickListener {
                presenter.shouldShowCategories(true)
                clearSearchFocus()
                clearSearchText()
            }
            setColorFilter(
                ContextCompat.getColor(styledActivity, SdkR.color.primaryTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun clearSearchText() {
        // Empties the field without submitting.
        activity?.findViewById<SearchView>(SdkR.id.top_searchview)?.setQuery("", false)
    }

    /**
     * Clear current focused view, this is typically search view
     */
    private fun clearSearchFocus() {
        // Moving focus to focusView takes it off the search field; the keyboard is then hidden 50
        // ms later by posting the runnable on the focused view.
        withBinding {
            focusView.requestFocus()
        }
        activity?.currentFocus?.postDelayed(runnable, 50)
    }

    private fun hideEmptyView() {
        withBinding {
            viewstubEmptyView.errorView.hide()
        }
    }

    /**
     * Hides the soft keyboard for the window of whatever view has focus when it runs; it does
     * nothing if the fragment is detached or nothing has focus.
     */
    private val runnable = Runnable {
        if (activity != null) {
            val currentActivity = activity
            if (currentActivity?.currentFocus != null) {
                val view = currentActivity.currentFocus
                val inputMethodManager = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
            }
        }
    }

    /**
     * Restore to show categories fragment or search results fragment
     */
    private fun restoreShowingFragment(savedInstanceState: Bundle) {
        // Each child is read back from the bundle under its key and may be null.
        categoriesFragment = childFragmentManager.getFragment(
            savedInstanceState,
            KEY_CATEGORIES
        ) as CategoriesFragment?

        searchResultsFragment = childFragmentManager.getFragment(
            savedInstanceState,
            KEY_RESULTS
        ) as SearchResultsFragment?

        if (shouldShowCategories && categoriesFragment == null) {
            // Categories were the intended state but no instance was saved, so a new one is made.
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        // The safe cast turns a missing value into null, which matches no branch and shows
        // nothing.
        val showingFragment = savedInstanceState.get(KEY_SHOWING_FRAGMENT) as? String
        when (showingFragment) {
            CategoriesFragment::class.java.name -> showCategoriesFragment(true)
            SearchResultsFragment::class.java.name -> {
                // Reshows results with the query that was saved from the toolbar field.
                showSearchResultsFragment(savedInstanceState.get(KEY_SEARCH_QUERY) as String)
            }
            EMPTY_VIEW_NAME -> showEmptyView()
        }
    }

    /**
     * Display Categories fragment when user is at search fragment view
     */
    private fun showCategoriesFragment(shouldClearFocus: Boolean) {
        if (shouldClearFocus) {
            clearSearchFocus()
        }
        clearSearchText()
        // Dropping the results reference makes the next search build a new results fragment.
        searchResultsFragment = null

        // Reuses the existing categories instance when there is one.
        if (categoriesFragment == null) {
            categoriesFragment = newInstanceOfCategoriesFragment()
        }

        childFragmentManager.replace(
            R.id.search_fragment_container,
            categoriesFragment
        )
        // Categories add no menu items, while the results view turns the options menu on.
        setHasOptionsMenu(false)
    }

    private fun showSearchResultsFragment(query: String) {
        // Example: a first search for "ab" creates the fragment with "ab", which is not yet
        // visible, so updateSearchQuery("ab") runs. A later "abc" while results are showing goes
        // to performSearch("abc").
        if (searchResultsFragment == null) {
            searchResultsFragment = newInstanceOfSearchResultsFragment(query)
        }
        if (searchResultsFragment?.isVisible == true) {
            searchResultsFragment?.performSearch(query)
        } else {
            searchResultsFragment?.updateSearchQuery(query)
        }
        childFragmentManager.replace(
            R.id.search_fragment_container,
            searchResultsFragment
        )
        setHasOptionsMenu(true)
    }

    /**
     * Remove search results fragment and clear the search view
     */
    private fun hideSearchResultFragment() {
        clearSearchFocus()
        clearSearchText()
        // After removal the reference is cleared, so the next results display creates a new
        // fragment.
        childFragmentManager.remove(searchResultsFragment)
        searchResultsFragment = null
        setHasOptionsMenu(false)
    }

    /**
     * Called on every resume and reports fixed screen and section names from resources.
     */
    fun trackScreen(vararg params: String) {
        val screenName = getString(R.string.an_search)
        val section = getString(R.string.an_search_query)
        Analytics.trackScreen(screenName, section)
    }
    //endregion
}
