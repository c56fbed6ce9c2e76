/*
 * Lists one page thumbnail per list entry for portrait reading. Each position's page number is
 * position + 1, and this is the value isCurrentPage compares and a click reports. Binding fills
 * the holder, lets the base class apply the theme, then restyles the folio number of the current
 * page.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesPortraitViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

class PagesPortraitOverviewAdapter(context: Context, dataset: List<ThumbnailItem>?,
                                   layoutRes: Int, currentTheme: ReaderTheme?, isBottomSheetMode: Boolean, private val onClickThumbnailItemListener: OnClickThumbnailItemListener?,
                                   private var behaviorState: Int) :
        PagesBaseOverviewAdapter<PagesPortraitViewHolder>(context, dataset, layoutRes, currentTheme, isBottomSheetMode) {

    /**
     * A null list yields no items, so onBindViewHolder is never reached without data.
     */
    override fun getItemCount(): Int {
        return dataset?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagesPortraitViewHolder {
        val view = constructView(parent)
        return PagesPortraitViewHolder(view)
    }

    override fun onBindViewHolder(holder: PagesPortraitViewHolder, position: Int) {
        // Pages count from 1, so position 0 is page 1; this matches the page - 1 refresh in
        // setCurrentVisiblePage.
        val realPage = position + 1
        val thumbnailItem = dataset?.get(position)
        holder.bind(context, thumbnailItem, behaviorState)

        // Theme colors go on first, then the selection style below replaces the folio text color.
        super.onBindViewHolder(holder, position)

        changePageNumberStylePortrait(isCurrentPage(realPage), holder)

        holder.itemView.setOnClickListener { onClickThumbnailItemListener?.onClickThumbnailItem(position, realPage) }
    }

    /**
     * Marks the container selected. When a theme is set, the selected folio number uses
     * primaryColor and the others use the theme's normal color.
     */
    private fun changePageNumberStylePortrait(isSelected: Boolean, holder: PagesPortraitViewHolder) {
        holder.pageThumbnailContainer.isSelected = isSelected

        when (currentTheme) {
            null -> {}
            ReaderTheme.LIGHT -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_gray))
            ReaderTheme.SEPIA -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_toolbar_text_sepia))
            ReaderTheme.GREY -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_overview_grey_mode_page_text))
            ReaderTheme.DARK -> holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, if (isSelected) R.color.primaryColor else R.color.zsdk_reader_gray))
        }
    }

    /**
     * Receives the position and its page number, which starts at 1.
     */
    interface OnClickThumbnailItemListener {
        fun onClickThumbnailItem(position: Int, realPage: Int)
    }
}
