/*
 * Drives the storefront's vertical list, where each entry of mDataset is one section whose model
 * class picks its view type and row layout. Banner sections feed a nested StorefrontBannerAdapter
 * on a pager, and category sections feed a nested StorefrontCategoryAdapter on a RecyclerView. All
 * other sections are handed to a titled list view along with their view type. Each nested adapter
 * and its backing list is created the first time a holder's pager or list has no adapter. Later
 * binds clear and refill that same list and notify the adapter. Because the adapter keeps one
 * banner list and one category list, whichever holder binds last decides their contents.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import com.calnovo.app.base.domain.model.BaseItem
import com.calnovo.app.base.domain.model.BaseListItem
import com.calnovo.app.base.presentation.adapter.StoryListAdapter
import shimmer.ShimmerAdapter
import app.issue.model.IssueList
import app.home.banner.ArticleCollection
import com.calnovo.app.storefront.domain.model.Category
import app.home.banner.HomeBanner
import app.home.banner.RecommendationSection
import app.home.banner.BannerList
import app.home.banner.CategoryList
import app.storefront.holder.BannerViewHolder
import app.storefront.holder.BindingViewHolder
import app.storefront.holder.RecyclerViewHolder
import com.calnovo.app.storefront.presentation.view.viewgroup.BaseTitledRecyclerView
import app.ui.binding.StorefrontBannerHolderBinding
import app.ui.binding.StorefrontCategoryViewHolderBinding
import app.ui.binding.StorefrontListBinding

/**
 * Storefront adapter.
 *
 * @property context Adapter's context
 * @property mDataset Store's dataset
 */
class StorefrontAdapter(
    private val context: Context,
    private val mDataset: ArrayList<BaseListItem>,
    private val onViewAllClickedListener: BaseTitledRecyclerView.OnViewAllClickedListener,
    private val onClickedListener: StoryListAdapter.OnRecyclerItemClickListener,
    private val onBannerClickedListener: StorefrontBannerAdapter.BannerClickListener,
    private val onCategoryClickedListener: StorefrontCategoryAdapter.CategoryClickListener,
    private val showCategories: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BaseTitledRecyclerView.OnViewAllClickedListener, ShimmerAdapter {

    //region Variables

    private var pagerAdapter: StorefrontBannerAdapter? = null
    /**
     * Built lazily by initCategoryPager and reused on later binds as long as the holder's list
     * already has an adapter.
     */
    private var categoryAdapter: StorefrontCategoryAdapter? = null
    /**
     * Passed to pagerAdapter by reference, so refilling it in place in setupBanners changes what
     * the existing pager shows once notified.
     */
    private var pagerDataset: MutableList<HomeBanner>? = null
    /**
     * Elements are nullable to match StorefrontCategoryAdapter's List<Category?>, though that
     * adapter asserts each entry is non-null when binding.
     */
    private var categoriesDataset: MutableList<Category?>? = null

    //endregion

    //region Setup StoreFront

    /**
     * Init banner pager
     */
    private fun initBannerPager(bannerHolder: BannerViewHolder?) {
        // A new list on every init, so a pager adapter built earlier keeps its old list and is no
        // longer refilled.
        pagerDataset = ArrayList()

        pagerAdapter = StorefrontBannerAdapter(
            context, pagerDataset!!,
            onBannerClickedListener
        )

        bannerHolder?.autoScrollViewPager?.offscreenPageLimit = 0

        // Only attaches the adapter; the page list stays empty until setupBanners fills it.
        bannerHolder?.autoScrollViewPager?.run {
            adapter = pagerAdapter
        }

    }

    private fun initCategoryPager(categoryHolder: RecyclerViewHolder?) {
        categoriesDataset = ArrayList()

        categoryAdapter = StorefrontCategoryAdapter(
            context, categoriesDataset!!,
            onCategoryClickedListener
        )

        categoryHolder?.recyclerView?.run {
            adapter = categoryAdapter
        }

    }

    //endregion

    //region Setup banners & categories

    /**
     * Banner pager setup
     */
    private fun setupBanners(bannerHolder: BannerViewHolder?, bannerList: BannerList) {
        // If the holder is null, the safe calls still make this true, so a new adapter and list
        // are built and filled but attached to no view.
        if (bannerHolder?.autoScrollViewPager?.adapter == null)
            initBannerPager(bannerHolder)
        // Clear and then addAll replaces the contents, so 3 new banners over 5 old ones leaves
        // exactly 3.
        pagerDataset?.clear()
        // Throws if banners is null, so BannerList must always carry a list.
        pagerDataset?.addAll(bannerList.banners!!)
        // StorefrontBannerAdapter returns POSITION_NONE from getItemPosition, so this notify
        // rebuilds every page rather than keeping stale views.
        pagerAdapter?.notifyDataSetChanged()
        // Jumps to the first page without animation, so each rebind starts from the first banner.
        bannerHolder?.autoScrollViewPager?.setCurrentItem(0, false)
    }

    /**
     * Category pager setup
     */
    private fun setupCategories(categoryHolder: RecyclerViewHolder?, categoryList: CategoryList) {
        // Same lazy pattern as banners, so a recycled holder that already has an adapter reuses
        // the shared categoryAdapter.
        if (categoryHolder?.recyclerView?.adapter == null)
            initCategoryPager(categoryHolder)
        categoriesDataset?.clear()
        // Throws if categories is null, and every entry must be non-null because
        // StorefrontCategoryAdapter asserts each one at bind time.
        categoriesDataset?.addAll(categoryList.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }

    //endregion

//region Setup list

    /**
     * Storefront list setup.
     *
     */

    private fun setupStorefrontList(bindingViewHolder: BindingViewHolder?, item: BaseItem, viewType: Int) {

        // A null holder from a failed cast skips every step below.
        val binding = bindingViewHolder?.binding
        binding?.recyclerView?.title = item.name
        binding?.recyclerView?.setOnItemClickListener(onClickedListener)
        binding?.recyclerView?.setOnViewAllClickedListener(onViewAllClickedListener)
        // The view type travels with the item, for example 0 for an IssueList section or 1 for an
        // ArticleCollection.
        binding?.recyclerView?.updateDataset(item, viewType)

    }

    //endregion

    //region RecyclerView Methods

    fun getContext() = context

    /**
     * Counts top-level sections only, not the banners or categories nested inside them.
     */
    override fun getItemCount() = mDataset.size

    /**
     * Codes are IssueList 0, ArticleCollection 1, BannerList 2, RecommendationSection 4 and
     * CategoryList 6. Any other model falls to RecyclerView.Adapter's default of 0, which it
     * shares with IssueList.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDataset[position]

        return when (item) {
            is IssueList -> 0
            is ArticleCollection -> 1
            is BannerList -> 2
            is CategoryList -> 6
            is RecommendationSection -> 4
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the data instead of read from the holder. Only codes 2 and 6
        // get their own setup, and every other code takes the titled list path.
        when (val viewType = getItemViewType(position)) {
            6 -> {
                val categoryList = mDataset[position] as CategoryList
                // A mismatched holder casts to null here rather than throwing.
                val categoryHolder = holder as? RecyclerViewHolder
                setupCategories(categoryHolder, categoryList)
            }

            2 -> {
                val bannerList = mDataset[position] as BannerList
                // With a null holder, setupBanners still rebuilds and fills the shared banner
                // list, but the pager calls are skipped.
                val bannerHolder = holder as? BannerViewHolder
                setupBanners(bannerHolder, bannerList)
            }
            else -> {
                // A hard cast, so any item not typed 2 or 6 must extend BaseItem.
                val item = mDataset[position] as BaseItem
                // A null holder leaves the row unbound rather than crashing.
                val bindingViewHolder = holder as? BindingViewHolder
                setupStorefrontList(bindingViewHolder, item, viewType)
            }

        }
    }

    /**
     * Must stay in step with getItemViewType. Codes 6 and 2 get their own layouts, while 0, 1, 4
     * and any other code share StorefrontListBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> {
                RecyclerViewHolder (StorefrontCategoryViewHolderBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            2 -> BannerViewHolder(
                StorefrontBannerHolderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> BindingViewHolder(
                StorefrontListBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
            )
        }
    }

    //endregion

    /**
     * Gets the item amount for the Shimmer row
     *
     * @return Int item amount for the Shimmer list
     */
    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.storefront_child_count)

    /**
     * Gets the layout id of the shimmer row
     *
     * @return Int with the layout id to be inflated
     */
    override val shimmerLayoutId: Int
        get() = if(showCategories) R.layout.storefront_cat_ghost_mode else R.layout.storefront_ghost_mode

    /**
     * Gets the span count for the shimmer recycler view
     *
     * @return Int span count of the shimmer row RV
     */
    // Never assigned in this class, so this is always null.
    override val shimmerSpanCount: Int? = null

    /**
     * On view all clicked
     */
    override fun onViewAllClicked(
        code: String,
        listTitle: String,
        listType: String,
        position: Int
    ) {
    }
}
