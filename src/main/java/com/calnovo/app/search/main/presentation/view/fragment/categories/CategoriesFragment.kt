/*
 * Shows categories in a grid whose column count comes from resources, with pull-to-refresh. The
 * presenter does the loading and calls back through CategoriesView to toggle the refresh spinner,
 * deliver the list, or report a failure. Every retry path goes through loadCategories, which hides
 * any error view first: swipe, regained connection, the error view's button and the snackbar
 * action. On failure, an empty grid gets a full error view and a filled grid keeps its items and
 * shows a snackbar. The adapter must exist before the first load, so onViewCreated builds it
 * first.
 */
package com.calnovo.app.search.main.presentation.view.fragment.categories

import com.calnovo.app.search.main.presentation.view.fragment.SearchHiltFragment
import app.analytics2.Analytics
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.ten.stereophilemag.R
import com.calnovo.app.issue.main.presentation.view.NpaGridLayoutManager
import com.calnovo.app.search.category.presentation.adapter.CategoriesRecyclerAdapter
import com.calnovo.app.search.main.presentation.presenter.CategoriesPresenter
import network2.ConnectionAware
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CategoriesBinding
import com.calnovo.app.base.presentation.decoration.SpacingItemDecoration
import javax.inject.Inject
import com.calnovo.app.storefront.domain.model.Category

@AndroidEntryPoint
class CategoriesFragment : SearchHiltFragment<CategoriesBinding>(), CategoriesView, ConnectionAware {
    @Inject
    lateinit var injectedPresenter: CategoriesPresenter
    private var categoriesAdapter: CategoriesRecyclerAdapter? = null
    private var categoriesItem: MenuItem? = null
    private lateinit var npaGridLayoutManager: NpaGridLayoutManager
    /**
     * Holds a copy of the last non-empty list delivered by showCategories.
     */
    private val categoriesDataSet = ArrayList<Category>()

    override val presenter: CategoriesPresenter
        get() = injectedPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun attachBinding(list: MutableList<CategoriesBinding>, layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) {
        list.add(CategoriesBinding.inflate(layoutInflater, container, attachToRoot))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        binding.swipeRefreshLayout.setOnRefreshListener(OnRefreshListener { loadCategories() })
        // Must run before loadCategories, because showCategories reaches the adapter through a
        // nullable call and would drop the result if the adapter were still null.
        setAdapters()
        loadCategories()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before onViewCreated has built the layout manager, so
        // the guard avoids touching an uninitialised lateinit.
        if (::npaGridLayoutManager.isInitialized) {
            npaGridLayoutManager.spanCount = resources.getInteger(R.integer.categories_columns)
        }
    }

    private fun setAdapters() {
        npaGridLayoutManager = NpaGridLayoutManager(activity, resources.getInteger(R.integer.categories_columns))
        binding.categoriesRecycler.layoutManager = npaGridLayoutManager
        // The local copy lets the null check smart-cast; without an activity there is no
        // decoration or adapter, and loaded categories are never shown.
        val activity = activity
        if (activity != null) {
            binding.categoriesRecycler.addItemDecoration(SpacingItemDecoration(
                    activity, com.calnovo.sdk.R.dimen.grid_item_margin))
            // A tap passes the category id and name to the presenter, then logs an analytics event
            // with the id as a string, e.g. 42 becomes "42".
            categoriesAdapter = CategoriesRecyclerAdapter(activity) { view, item ->
                presenter.clickOnCategoryItem(view, item.id, item.name)
                val params = HashMap<String, String>()
                params.put(getString(com.calnovo.sdk.R.string.an_param_category_id), item.id.toString())
                Analytics.logEvent(getString(R.string.an_click_category_card), params)
            }
            binding.categoriesRecycler.adapter = categoriesAdapter
        }
    }

    private fun loadCategories() {
        hideErrorView()
        presenter.loadCategories()
    }

    override fun onConnectionAvailable() {
        loadCategories()
    }

    override fun onConnectionLost() {
        //Do nothing
    }

    override fun showLoadingCategories() {
        // Uses the nullable binding because presenter callbacks can arrive after the view is
        // destroyed; then the call does nothing.
        unsafeBinding?.swipeRefreshLayout?.apply {
            if (!isRefreshing) {
                isRefreshing = true
            }
        }
    }

    override fun showCategories(categories: List<Category>) {
        hideErrorView()
        // An empty result is reported as an unexpected error rather than shown as an empty grid.
        if (categories.isEmpty()) {
            onUnexpectedCategoriesError()
        } else {
            categoriesDataSet.clear()
            categoriesDataSet.addAll(categories)
            categoriesItem?.isVisible = false
            // The adapter gets a new mutable copy, so later changes to either list do not affect
            // the other.
            categoriesAdapter?.setDataSet(categories.toMutableList())
            binding.categoriesRecycler.scheduleLayoutAnimation()
        }
    }

    override fun hideLoadingCategories() {
        unsafeBinding?.swipeRefreshLayout?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    override fun onNetworkCategoriesError() {
        // getString and the binding need the fragment attached, so errors that arrive after
        // detaching are ignored.
        if (isAdded) {
            // A child count of zero means nothing is on screen, so a full error view with retry
            // replaces the grid; otherwise the items stay and only a snackbar appears.
            if (binding.categoriesRecycler.childCount == 0) {
                showNetworkErrorView(OnClickListener { loadCategories() })
            } else {
                showSnackbar(
                    getString(R.string.network_error),
                    getString(R.string.retry),
                    OnClickListener { loadCategories() }
                )
            }
        }
    }

    override fun onUnexpectedCategoriesError() {
        if (isAdded) {
            // Same choice as the network case, differing only in the view and message shown.
            if (binding.categoriesRecycler.childCount == 0) {
                showUnexpectedErrorView(OnClickListener { loadCategories() })
            } else {
                showSnackbar(
                    getString(R.string.unexpected_error),
                    getString(R.string.retry),
                    OnClickListener { loadCategories() }
                )
            }
        }
    }

    // The error view always comes from the layout; assignments are ignored.
    override var errorView: View?
        get() = binding.errorView.root
        set(value) {}
}
