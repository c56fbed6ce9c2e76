package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.home.banner.HomeBanner
import app.ui.binding.StorefrontBannerItemBinding
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

/**
 * Storefront Banner adapter
 *
 * @property context View context
 * @property mDataset Banner items to be displayed
 * @property mListener BannerClickListener bound in the view
 */
class StorefrontBannerAdapter(
    private val context: Context,
    private val mDataset: List<HomeBanner>,
    private val mListener: BannerClickListener?
) : InfinitePagerAdapter() {

    /**
     * Pager get Item method
     *
     * @param container ViewGroup
     * @param position Int
     * @return View
     */
    override fun getItem(container: ViewGroup, position: Int): View {

        val binding =
            StorefrontBannerItemBinding.inflate(LayoutInflater.from(context), container, false)

        val bannerImage = binding.bannerImage

        // The position is used directly as an index, so it must stay within 0 until size().
        val storefrontBannerItem: HomeBanner = mDataset[position]

        // Tablets use the landscape image, phones always use the mobile image whatever the
        // orientation.
        val landScapeImg =
            if (context.resources.getBoolean(R.bool.is_tablet)) storefrontBannerItem.imageTabletLandscape else storefrontBannerItem.imageMobile
        val portraitImg =
            if (context.resources.getBoolean(R.bool.is_tablet)) storefrontBannerItem.imageTabletPortrait else storefrontBannerItem.imageMobile

        var imageURL: Uri? = null

        // Orientation is read from the container's context, while device type is read from the
        // adapter's context.
        if (UIUtilsSDK.isLandscape(container.context)) {
            landScapeImg?.let { imageURL = it.toUri() }
        } else {
            portraitImg?.let { imageURL = it.toUri() }
        }

        // When the chosen image is null, no load is started and the inflated view keeps its
        // default content.
        imageURL?.let { bannerImage.loadImage(it) }

        binding.root.setOnClickListener {
            // The banner is captured per page, so a click reports the item bound at inflation time
            // even after the dataset changes.
            mListener?.onBannerClickedListener(storefrontBannerItem)
        }

        return binding.root
    }

    /**
     * Size of the data set
     *
     * @return Int with the size of the bannerList
     */
    override fun size(): Int = mDataset.size

    /**
     * Get item position
     *
     * @param object BannerItem
     * @return selected item position
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so cleared
        // and refilled banners are shown instead of stale views.
        return POSITION_NONE
    }

    /**
     * Banner Click Listener
     *
     */
    interface BannerClickListener {

        /**
         * On banner clicked listener action
         */
        fun onBannerClickedListener(banner: HomeBanner)
    }
}
