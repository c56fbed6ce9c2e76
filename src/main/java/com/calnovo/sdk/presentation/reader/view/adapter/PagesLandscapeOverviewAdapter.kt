/*
 * Lists pages as spreads for landscape reading. Position 0 shows the first page alone as the
 * cover, each later position shows two pages, and a last position may show the final page alone as
 * a back cover. Binding picks one of these three cases from the position, lets the base class
 * apply the theme, then marks the spread selected when the visible page is one of its two pages.
 * showRightToLeft swaps the side each page goes on, and clicks report the position and the
 * spread's even page index.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesLandscapeViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesLandscapeOverviewAdapter(context: Context, dataset: List<ThumbnailItem>?,
                                    layoutRes: Int, currentTheme: ReaderTheme?, isBottomSheetMode: Boolean, private val onClickThumbnailItemListener: OnClickThumbnailItemListener?,
                                    private val showRightToLeft: Boolean, private var behaviorState: Int) :
        PagesBaseOverviewAdapter<PagesLandscapeViewHolder>(context, dataset, layoutRes, currentTheme, isBottomSheetMode) {

    /**
     * Example: 4 pages give 4 / 2 + 1 = 3 items (cover, pages 1 and 2, back cover page 3). 5 pages
     * also give 3 items, all spreads with no back cover.
     */
    override fun getItemCount(): Int {
        return if (dataset.isNullOrEmpty())
            0
        else
            ((dataset?.size ?: -1) / 2) + 1 // the cover takes the first item and each following item shows two pages
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagesLandscapeViewHolder {
        val layout = constructView(parent)
        return PagesLandscapeViewHolder(layout)
    }

    override fun onBindViewHolder(holder: PagesLandscapeViewHolder, position: Int) {
        // Positions 0 and last are cover items
        val realPage = position * 2
        if (position == 0)
            bindCover(holder)
        else if (realPage < (dataset?.size ?: 0))
            bindContentPages(holder, realPage + 1)
        else
            bindBackCover(holder)

        // This runs after the content is bound, so the theme colors go on first and the selection
        // style below then replaces the folio color.
        super.onBindViewHolder(holder, position)

        // Set the item selector
        val currentVisiblePageOnAdapter = if (realPage < 0) 0 else realPage
        // The spread is marked as current when the visible page equals realPage or realPage + 1,
        // the two pages this item shows in landscape.
        changePageNumberStyleLandscape(isCurrentPage(currentVisiblePageOnAdapter) || isCurrentPage(currentVisiblePageOnAdapter + 1), holder)

        // The click reports the position together with realPage, the even index of the spread.
        holder.itemView.setOnClickListener { onClickThumbnailItemListener?.onClickThumbnailItem(position, currentVisiblePageOnAdapter) }
    }

    /**
     * The cover goes on the right in left-to-right mode and on the left when showRightToLeft is
     * set. An empty or null list binds nothing.
     */
    private fun bindCover(holder: PagesLandscapeViewHolder) {
        if (dataset.isNullOrEmpty())
            return

        dataset?.get(0)?.let {
            when {
                showRightToLeft -> holder.bindLeftPage(it, behaviorState)
                else -> holder.bindRightPage(it, behaviorState)
            }
            return
        }
    }

    /**
     * position is 2 * adapterPosition + 1, so the spread uses the two entries before it; adapter
     * position 1 gives dataset[1] and dataset[2]. If either entry is null nothing is bound. In
     * right-to-left mode the later entry is passed to bindTwoPages first.
     */
    private fun bindContentPages(holder: PagesLandscapeViewHolder, position: Int) {
        val right = dataset?.get(position - 2)
        val left = dataset?.get(position - 1)

        if (left == null || right == null)
            return

        when {
            showRightToLeft -> holder.bindTwoPages(left, right, behaviorState)
            else -> holder.bindTwoPages(right, left, behaviorState)
        }
        return
    }

    /**
     * Binds the final entry on the side opposite the cover. With a null list lastPosition is -1,
     * but the safe call skips the lookup.
     */
    private fun bindBackCover(holder: PagesLandscapeViewHolder) {
        val lastPosition = (dataset?.size ?: 0) - 1
        dataset?.get(lastPosition)?.let {
            when {
                showRightToLeft -> holder.bindRightPage(it, behaviorState)
                else -> holder.bindLeftPage(it, behaviorState)
            }
            return
        }
    }

    /**
     * The container's selected state is set even without a theme. With a theme, the folio number
     * turns primaryColor when selected and otherwise returns to the same color applyTheme uses for
     * that theme.
     */
    private fun changePageNumberStyleLandscape(isSelected: Boolean, holder: PagesLandscapeViewHolder) {
        holder.llThumbNailsCont.isSelected = isSelected

        when (currentTheme) {
            null -> {}
            ReaderTheme.LIGHT -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_gray))
            ReaderTheme.SEPIA -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_toolbar_text_sepia))
            ReaderTheme.GREY -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_overview_grey_mode_page_text))
            ReaderTheme.DARK -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_gray))
        }
    }

    /**
     * Receives the adapter position and the even page index of the clicked spread.
     */
    interface OnClickThumbnailItemListener {
        fun onClickThumbnailItem(position: Int, realPage: Int)
    }
}
