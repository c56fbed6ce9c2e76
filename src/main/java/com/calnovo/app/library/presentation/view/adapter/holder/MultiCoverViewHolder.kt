/*
 * Shows one publication as a stack of up to ten covers plus a pluralised count of issues or
 * bookmarks. bind fills the slots front to back, gives each filled view its cover string as
 * transition name and clears the name on unused slots. getLoadedImageViews reads those names to
 * return the filled views, so it reflects only the most recent bind.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUri
import app.ui.binding.ItemLibraryPublicationIssuesBinding

class MultiCoverViewHolder(
    val viewBinding: ItemLibraryPublicationIssuesBinding
) : LibraryItemViewHolder(viewBinding.root) {

    /**
     * The count label uses the full list size, not the ten displayed, so twelve covers show ten
     * images but a count of 12.
     */
    fun bind(publicationName: String, coverImages: List<String>, isBookmark: Boolean) {
        loadImages(coverImages)
        viewBinding.publicationName.text = publicationName
        if (!isBookmark) {
            viewBinding.issueName.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.my_lib_issues_count, coverImages.size, coverImages.size
                )
        } else {
            viewBinding.issueName.text =
                itemView.context.resources.getQuantityString(
                    R.plurals.my_lib_bookmarks_count, coverImages.size, coverImages.size
                )
        }
    }

    // Ten cover slots: the front cover plus nine stacked ones
    private fun MultiCoverViewHolder.loadImages(coverImages: List<String>) {
        for (index in 0 until 10) {
            with(getImageViewByPosition(index)) {
                // Unused slots become INVISIBLE rather than GONE, so they keep their layout space,
                // and they lose their transition name so getLoadedImageViews skips them.
                if (index < coverImages.size) {
                    visibility = View.VISIBLE
                    val image = coverImages[index]
                    ViewCompat.setTransitionName(this, image)
                    // An empty cover string loads Uri.EMPTY instead of going through toImageUri.
                    // Its transition name is still set, so the slot still counts as loaded.
                    val imageUri = if (image.isNotEmpty()) image.toImageUri() else Uri.EMPTY
                    loadImage(imageUri)
                } else {
                    visibility = View.INVISIBLE
                    transitionName = null
                }
            }
        }
    }

    private fun MultiCoverViewHolder.getImageViewByPosition(position: Int): ImageView {
        // Slot 0, and any index outside 1 to 9, maps to ivCoverFront. Slot 1 is ivCoverMiddle, and
        // 2 to 9 map in order to ivCoverDeeper through ivCoverDeeper8.
        return when (position) {
            1 -> viewBinding.entitlementsByTitleCoversId.ivCoverMiddle
            2 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper
            3 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper2
            4 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper3
            5 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper4
            6 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper5
            7 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper6
            8 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper7
            9 -> viewBinding.entitlementsByTitleCoversId.ivCoverDeeper8
            else -> viewBinding.ivCoverFront
        }
    }

    /**
     * Returns the filled views in the same front-to-back order bind uses; for example, three
     * covers give front, middle and deeper.
     */
    fun getLoadedImageViews(): Array<ImageView> {
        return mutableListOf<ImageView>().apply {
            with(viewBinding) {
                addIfNotEmpty(ivCoverFront, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverMiddle, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper2, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper3, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper4, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper5, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper6, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper7, this@apply)
                addIfNotEmpty(entitlementsByTitleCoversId.ivCoverDeeper8, this@apply)
            }
        }.toTypedArray()
    }

    /**
     * Checks only for a null transition name, which loadImages sets on unused slots.
     */
    private fun addIfNotEmpty(imageView: ImageView, imageViews: MutableList<ImageView>) {
        imageView.transitionName?.let {
            imageViews.add(imageView)
        }
    }
}
