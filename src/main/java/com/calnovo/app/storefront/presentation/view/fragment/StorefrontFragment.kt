/*
 * Hosts the storefront list and passes taps and lifecycle events to the presenter, which answers
 * through the StorefrontView methods. onViewCreated builds one StorefrontAdapter over the
 * storefrontEntities list and then starts the first load. Later loads come from refresh, pull to
 * refresh, a sign-in result, a completed purchase, or a regained connection while the list is
 * still empty. Each result replaces the list contents in place and tells the adapter, and every
 * error offers a retry that goes back through the presenter.
 */
package com.calnovo.app.storefront.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.banner.ArticleEntity
import app.home.banner.HomeBanner
import app.issue.model.Issue
import app.ui.binding.StorefrontFragmentBinding
import com.calnovo.app.base.domain.model.BaseListItem
import com.calnovo.app.base.domain.model.BaseRecyclerItem
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogListener
import com.calnovo.app.issue.subscription.presentation.SubscriptionOptionsDialog
import com.calnovo.app.base.presentation.adapter.StoryListAdapter
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.storefront.presentation.contract.StorefrontContract
import com.calnovo.app.storefront.presentation.contract.StorefrontView
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontAdapter
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontBannerAdapter
import com.calnovo.app.storefront.presentation.view.adapter.StorefrontCategoryAdapter
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import com.calnovo.app.storefront.presentation.viewmodel.StorefrontPresenter
import com.calnovo.core.presentation.extension.hideGhostLoading
import com.calnovo.core.presentation.extension.hideLoadingDialog
import com.calnovo.core.presentation.extension.showGhostLoading
import com.calnovo.core.presentation.extension.showLoadingDialog
import com.ten.stereophilemag.R
import network2.ConnectionAware
import javax.inject.Inject

/**
 * The Shop tab: banners, categories and the storefront lists, with ghost rows while loading, an
 * error view with retry, and pull to refresh.
 */
class StorefrontFragment : InjectableStorefrontFragment<StorefrontFragmentBinding>(), StorefrontView,
    BaseTitledRecyclerView.OnViewAllClickedListener, StoryListAdapter.OnRecyclerItemClickListener,
    StorefrontBannerAdapter.BannerClickListener, StorefrontCategoryAdapter.CategoryClickListener,
    ConnectionAware, SubscriptionModesDialogListener {

    /**
     * Must be injected before onViewCreated, which reads it straight away.
     */
    @Inject
    public override lateinit var presenter: StorefrontContract

    /**
     * The adapter holds this same list, so it is only cleared and refilled, never reassigned; a
     * new list would leave the adapter showing the old one. Its emptiness also tells
     * onConnectionAvailable whether anything has loaded yet.
     */
    private val storefrontEntities = ArrayList<BaseListItem>()
    /**
     * Null until onViewCreated, so loadStorefrontLists notifies only once the list is wired.
     */
    private var storefrontAdapter: StorefrontAdapter? = null

    override fun attachBinding(
        bindings: MutableList<StorefrontFragmentBinding>,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        bindings.add(StorefrontFragmentBinding.inflate(inflater, container, attachToRoot))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            // Hands the inflated error layout to the inherited errorView before any load can
            // report an error.
            this@StorefrontFragment.errorView = errorView.root
            // hasCategories is read only once, here; a later change to it does not reach this
            // adapter.
            storefrontAdapter = StorefrontAdapter(
                requireContext(), storefrontEntities, this@StorefrontFragment, this@StorefrontFragment,
                this@StorefrontFragment, this@StorefrontFragment, presenter.hasCategories
            )
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = storefrontAdapter
            swipeRefreshLayout.setOnRefreshListener { presenter.onSwipedToRefresh() }
        }
        // Starts only after the adapter is attached, so the first result has a list to show.
        presenter.loadStorefront()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and so are request codes other than these two.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A sign-in changes which banners apply, so the storefront is loaded again
                REQUEST_CODE_LOGIN -> refresh()
                StorefrontPresenter.REQUEST_CODE_AUTHENTICATION_AYCR -> presenter.checkIfIsNotActiveSubscription()
            }
        }
    }

    /**
     * Loads the storefront again.
     */
    fun refresh() {
        // Loads only while unsafeBinding is non-null; otherwise the call is dropped, not deferred.
        if (unsafeBinding != null) {
            presenter.loadStorefront()
        }
    }

    /**
     * Shows the subscription options of the publication a deep link named.
     */
    fun onSubscriptionDeeplinkOpened(publicationId: Int) {
        // childFragmentManager can be used only while the fragment is attached, so an unattached
        // fragment drops the deep link.
        if (isAdded) {
            SubscriptionOptionsDialog.newInstance(publicationId = publicationId)
                .show(childFragmentManager, SubscriptionOptionsDialog.TAG)
        }
    }

    override fun onConnectionAvailable() {
        // Reloads only when nothing has been shown yet, for example when the first load failed
        // offline; a filled list is kept as it is.
        if (storefrontEntities.isEmpty()) {
            refresh()
        }
    }

    override fun onConnectionLost() {}

    //region SubscriptionModesDialogListener (onNetworkError and onUnexpectedError are shared with the view)

    override fun showMagazineSubscriptionError() {
        showSnackbar(getString(R.string.unexpected_error))
    }

    override fun onPurchaseCompleted() {
        // Goes through refresh, so it does nothing while unsafeBinding is null.
        refresh()
    }

    //endregion

    //region StorefrontView

    override fun showGhostMode() {
        hideErrorView()
        binding.recyclerView.showGhostLoading()
    }

    override fun showLoading(cancelable: Boolean) {
        showLoadingDialog(cancelable)
    }

    override fun hideLoading() {
        // unsafeBinding may be null here, unlike binding in showGhostMode; the loading dialog is
        // dismissed either way.
        unsafeBinding?.let {
            it.swipeRefreshLayout.isRefreshing = false
            it.recyclerView.hideGhostLoading()
        }
        hideLoadingDialog()
    }

    override fun loadStorefrontLists(storefrontEntities: List<BaseListItem>) {
        hideErrorView()
        // Cleared and refilled in place because the adapter shares this list. An empty result
        // leaves the list empty, so a later regained connection reloads.
        this.storefrontEntities.clear()
        this.storefrontEntities.addAll(storefrontEntities)
        storefrontAdapter?.notifyDataSetChanged()
    }

    override fun onNetworkError() {
        showNetworkErrorView { presenter.onClickRetryButton() }
    }

    override fun onUnexpectedError() {
        showUnexpectedErrorView { presenter.onClickRetryButton() }
    }

    override fun onGetStoryNetworkError(story: ArticleEntity) {
        // The retry action repeats the click on the story that failed.
        showSnackbar(getString(R.string.network_error), getString(R.string.retry), { presenter.onClickStoryItem(story) })
    }

    override fun onGetStoryUnexpectedError(story: ArticleEntity) {
        showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), { presenter.onClickStoryItem(story) })
    }

    override fun showSnackbar(@StringRes message: Int) {
        showSnackbar(getString(message))
    }

    override fun getSignInTitle(): String = getString(R.string.start_reading)

    override fun getSourceScreen(): String = getString(R.string.an_screen_storefront)

    //endregion

    //region Clicks

    override fun onClickRecyclerItem(
        view: View,
        item: BaseRecyclerItem,
        listCode: String,
        position: Int,
        type: String,
        title: String
    ) {
        // Stories open directly. An issue opens as a recommendation only in a list whose type is
        // exactly "recommendation", and as a plain issue otherwise. Other item kinds are ignored.
        when (item) {
            is ArticleEntity -> presenter.onClickStoryItem(item)
            is Issue ->
                if (type == RECOMMENDATION_LIST_TYPE) {
                    presenter.onClickRecommendationItem(view, item, getSourceScreen())
                } else {
                    presenter.onClickIssueItem(view, item, getSourceScreen())
                }
        }
    }

    override fun onViewAllClicked(listCode: String, title: String, type: String, viewTypeId: Int) {
        // The listener's viewTypeId becomes the presenter's recyclerViewId, and title and type
        // pass on unchanged.
        presenter.onViewAllClicked(listCode, title, type, viewTypeId)
    }

    override fun onBannerClickedListener(banner: HomeBanner) {
        presenter.onClickBannerItem(banner)
    }

    override fun onCategoryClickedListener(category: Category, position: Int) {
        presenter.onClickCategory(category, position)
    }

    //endregion

    private companion object {
        /**
         * Request code of the sign-in screen; its RESULT_OK triggers refresh in onActivityResult.
         */
        const val REQUEST_CODE_LOGIN = 1001
        /**
         * Compared case-sensitively with the list type of a clicked issue.
         */
        const val RECOMMENDATION_LIST_TYPE = "recommendation"
    }
}
