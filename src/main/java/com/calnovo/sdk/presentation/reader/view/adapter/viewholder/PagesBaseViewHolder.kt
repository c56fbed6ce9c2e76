/*
 * Sizes and fills page-thumbnail views in a RecyclerView list so they follow a Material bottom
 * sheet's state. Subclasses call bindContentPage to load a thumbnail, then call
 * setImageSizePortrait or setImageSizeLandscape with the current sheet state. Both size methods
 * read dimension resources and pass them to two private helpers, which write the width and height
 * back into the views' layout params.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovo.core.presentation.extension.loadInto
import com.calnovo.core.presentation.extension.toImageSource
import com.calnovo.core.presentation.extension.toUrlSource
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem

abstract class PagesBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Starts null and is not assigned in this class, so readers must null-check it.
     */
    var tvFolioNumber: TextView? = null

    /**
     * Checks the disk on every bind. If imageFile exists, it is used; otherwise thumbnailUrl is
     * loaded, so once the file appears, the next bind switches to it.
     */
    open fun bindContentPage(context: Context, thumbnailImageView: ImageView, item: ThumbnailItem) {
        if (item.imageFile.exists()) {
            thumbnailImageView.loadInto(item.imageFile.toImageSource())
        } else {
            thumbnailImageView.loadInto(item.thumbnailUrl.toUrlSource())
        }
        // Runs after the load starts and makes the background transparent, so no colour set on the
        // view shows behind or around the image.
        thumbnailImageView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Gives both images of a two-page spread the same size. Only STATE_EXPANDED and
     * STATE_COLLAPSED match, so states such as dragging or settling leave the views at their last
     * size.
     */
    open fun setImageSizeLandscape(
        context: Context,
        sheetState: Int,
        pageThumbnailContainer: ConstraintLayout,
        ivThumbnailLeft: ImageView,
        ivThumbnailRight: ImageView
    ) {
        when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // getDimension returns density-scaled pixels as a Float, and toInt truncates them,
                // so 150.75 px becomes 150.
                setImageViewParams(
                    ivThumbnailLeft,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
                setImageViewParams(
                    ivThumbnailRight,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                setImageViewParams(
                    ivThumbnailLeft,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
                setImageViewParams(
                    ivThumbnailRight,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
            }
        }
    }

    /**
     * Sizes the canvas first and then the image inside it, using the matching expanded or
     * collapsed dimension set; any other sheet state changes nothing.
     */
    open fun setImageSizePortrait(
        context: Context,
        sheetState: Int,
        pageThumbnailContainer: ConstraintLayout,
        ivThumbnail: ImageView
    ) {
        when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                setConstraintLayoutParams(
                    pageThumbnailContainer,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_canvas_height).toInt()
                )
                setImageViewParams(
                    ivThumbnail,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_expanded_height).toInt()
                )
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                setConstraintLayoutParams(
                    pageThumbnailContainer,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_canvas_height).toInt()
                )
                setImageViewParams(
                    ivThumbnail,
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_width).toInt(),
                    context.resources.getDimension(R.dimen.bottom_sheet_thumbnail_collapsed_height).toInt()
                )
            }
        }
    }

    /**
     * Assigns the params back after changing them, because the layoutParams setter is what
     * requests a new layout; editing the fields alone would not resize the view.
     */
    private fun setImageViewParams(imageView: ImageView, w: Int, h: Int) {
        imageView.layoutParams.also {
            it.height = h
            it.width = w
        }.also {
            imageView.layoutParams = it
        }
    }

    /**
     * Uses the same write-back pattern as setImageViewParams, so the container's new size takes
     * effect.
     */
    private fun setConstraintLayoutParams(viewGroup: ConstraintLayout, w: Int, h: Int) {
        viewGroup.layoutParams.also {
            it.height = h
            it.width = w
        }.also {
            viewGroup.layoutParams = it
        }
    }
}
