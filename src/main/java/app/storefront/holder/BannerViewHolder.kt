/*
 * Holds a storefront banner row. Its container is sized once, at construction, from the device
 * screen width, and its AutoScrollViewPager is exposed to callers.
 */
package app.storefront.holder

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontBannerHolderBinding
import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

class BannerViewHolder(private val binding: StorefrontBannerHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // Height is a fraction of the full display width from Resources.getSystem(). Tablets use a
        // quarter in landscape and a third in portrait, and phones use a half. For example, 1200
        // px wide gives 300, 400 or 600.
        val bannerHeight: Int =
            if (binding.root.context.resources.getBoolean(R.bool.is_tablet)) {
                if (UIUtilsSDK.isLandscape(binding.root.context)) {
                    screenWidth / 4
                } else {
                    screenWidth / 3
                }
            } else {
                screenWidth / 2
            }

        val container: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(screenWidth, bannerHeight)
        binding.container.layoutParams = container
        binding.container.minimumHeight = bannerHeight
    }

    val autoScrollViewPager: AutoScrollViewPager get() = binding.viewPager
}
