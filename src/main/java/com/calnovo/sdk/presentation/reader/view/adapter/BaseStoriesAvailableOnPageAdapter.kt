/*
 * Base RecyclerView adapter that shows each StoriesAvailableOnPageViewItem as a row with its
 * title, an optional intro, the page range and a thumbnail. The title color and the row background
 * come from the resource ids passed to the constructor, so subclasses only choose these and share
 * the binding code. onCreateViewHolder inflates one fixed row layout. onBindViewHolder first calls
 * the animated base adapter, then fills the row from `dataset` and hands the image off to
 * setupThumbnail. Rows are recycled, so every optional view has its visibility set both ways on
 * each bind.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.core.presentation.extension.toImageUri
import com.calnovo.core.presentation.extension.showView
import com.calnovo.core.presentation.extension.hideView
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder

import java.util.ArrayList

abstract class BaseStoriesAvailableOnPageAdapter(
    protected val dataset: ArrayList<StoriesAvailableOnPageViewItem>,
    @ColorRes private val titleColorResource: Int,
    @DrawableRes private val backgroundColorResource: Int,
) : BaseAnimatedRecyclerAdapter<StoryOnPageViewHolder>() {

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(viewHolder: StoryOnPageViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // Inside apply, `title`, `intro` and `pageRange` refer to the item, while the color and
        // background ids are the adapter's fields.
        dataset[position].apply {
            viewHolder.tvTitle.text = title
            viewHolder.tvTitle.setTextColor(
                ContextCompat.getColor(
                    viewHolder.rootView.context,
                    titleColorResource
                )
            )
            // Both branches are needed because a recycled row may still show the intro of the item
            // it held before.
            if (intro.isNotEmpty()) {
                viewHolder.tvIntro.showView()
                viewHolder.tvIntro.text = intro
            } else {
                viewHolder.tvIntro.hideView()
            }
            viewHolder.tvPageNumber.text = pageRange
            viewHolder.rootView.setBackgroundResource(backgroundColorResource)
            setupThumbnail(viewHolder, this)
        }
    }

    private fun setupThumbnail(viewHolder: StoryOnPageViewHolder, storiesAvailableOnPage: StoriesAvailableOnPageViewItem) {
        // A local file wins only if it exists on disk. A null or missing file falls through to the
        // remote URL.
        if (storiesAvailableOnPage.localThumbnail?.exists() == true) {
            viewHolder.ivStoryImage.visibility = View.VISIBLE
            storiesAvailableOnPage.localThumbnail?.let {
                viewHolder.ivStoryImage.loadImage(
                    it.toUri(),
                    CenterCrop()
                )
            }
        } else if (!storiesAvailableOnPage.thumbnailUrl.isNullOrEmpty()) {
            viewHolder.ivStoryImage.visibility = View.VISIBLE
            // The non-null assertion holds because this branch is only reached after the
            // null-or-empty check.
            viewHolder.ivStoryImage.loadImage(
                storiesAvailableOnPage.thumbnailUrl!!.toImageUri(),
                CenterCrop()
            )
        } else {
            // When neither source is available, GONE removes the image and the space it took, so
            // the row collapses.
            viewHolder.ivStoryImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryOnPageViewHolder = StoryOnPageViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.zsdk_story_at_this_page_recycler_item, parent, false)
    )
}
