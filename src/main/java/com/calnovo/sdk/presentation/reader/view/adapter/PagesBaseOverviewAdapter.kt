/*
 * Shared base for the page-thumbnail overview lists. It holds the page list, the layout to
 * inflate, the reader theme and the page currently visible. Subclasses inflate through
 * constructView, bind their own content, then call super.onBindViewHolder, which applies the theme
 * colors; after that they restyle the folio number of the selected page, so their selection color
 * replaces the theme color. setCurrentVisiblePage moves the highlight by refreshing only the old
 * and new positions, while updateCurrentTheme rebinds everything. The companion turns a page index
 * into a list position for either orientation.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.PagesBaseViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import kotlin.math.floor

/**
 * dataset may be null, which the counts and lookups treat like an empty list; a null currentTheme
 * leaves all colors untouched.
 */
abstract class PagesBaseOverviewAdapter<T : PagesBaseViewHolder>(
    context: Context, protected var dataset: List<ThumbnailItem>?,
    private val layoutRes: Int,
    protected var currentTheme: ReaderTheme?,
    private var isBottomSheetMode: Boolean
) : BaseAnimatedRecyclerAdapter<T>() {

    companion object {
        /**
         * Maps a page index to an adapter position: zero or negative gives 0, portrait keeps the
         * index, and landscape pairs pages. Landscape examples: 3 drops to 2, then floor(2 / 2.0)
         * + 1 = 2; 4 gives 4 / 2 + 1 = 3; 1 drops to 0, then 0 + 1 = 1.
         */
        fun convertRelativeIndexToAdapterIndex(index: Int, orientation: Int): Int {
            var adapterIndex: Int
            if (index <= 0) {
                adapterIndex = 0
            } else {
                adapterIndex = index
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // An odd page is moved down to the even page before it, so both pages of a
                    // spread land on the same position.
                    if (index % 2 != 0) {
                        adapterIndex = adapterIndex - 1
                    }
                    adapterIndex = floor(adapterIndex / 2.0).toInt() + 1
                }
            }
            return adapterIndex
        }
    }

    /**
     * Page number last passed to setCurrentVisiblePage. It starts at 0 and is compared with each
     * item's page in isCurrentPage.
     */
    private var currentVisiblePage: Int = 0
    /**
     * The stable id is the item's own index field, not its position. It is NO_ID when the list is
     * null or empty or no index can be read.
     */
    override fun getItemId(position: Int): Long {
        return if (dataset.isNullOrEmpty())
            RecyclerView.NO_ID
        else
            dataset?.get(position)?.index?.toLong() ?: RecyclerView.NO_ID
    }

    override var context: Context = context

    /**
     * Subclasses call this after binding their page content and before styling the selected page,
     * so the theme colors set here fall between those two steps.
     */
    override fun onBindViewHolder(holder: T, position: Int) {
        super.onBindViewHolder(holder, position)
        applyTheme(holder)
    }

    /**
     * With no theme nothing changes. Otherwise the folio text color comes from the theme, and the
     * background comes from the theme together with isBottomSheetMode; for example, SEPIA outside
     * a bottom sheet uses the sepia overview background. tvFolioNumber is dereferenced with !!, so
     * holders must provide it whenever a theme is set.
     */
    private fun applyTheme(holder: PagesBaseViewHolder) {
        when (currentTheme) {
            null -> {}
            ReaderTheme.LIGHT -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_gray))
                holder.itemView.setBackgroundColor(
                    if (isBottomSheetMode)
                        ContextCompat.getColor(context, R.color.zsdk_pdf_day_mode_bottom_sheet_bkg)
                    else
                        ContextCompat.getColor(context, android.R.color.white))
            }
            ReaderTheme.SEPIA -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_toolbar_text_sepia))
                holder.itemView.setBackgroundColor(
                    if (isBottomSheetMode)
                        ContextCompat.getColor(context, R.color.zsdk_pdf_sepia_mode_bottom_sheet_bkg)
                    else
                        ContextCompat.getColor(context, R.color.zsdk_overview_sepia_mode_bkg))
            }
            ReaderTheme.GREY -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, R.color.zsdk_overview_grey_mode_page_text))
                holder.itemView.setBackgroundColor(
                    if (isBottomSheetMode)
                        ContextCompat.getColor(context, R.color.zsdk_pdf_grey_mode_bottom_sheet_bkg)
                    else
                        ContextCompat.getColor(context, R.color.zsdk_overview_grey_mode_bkg))
            }
            ReaderTheme.DARK -> {
                holder.tvFolioNumber!!.setTextColor(ContextCompat.getColor(context, R.color.zsdk_reader_gray))
                holder.itemView.setBackgroundColor(
                    if (isBottomSheetMode)
                        ContextCompat.getColor(context, R.color.zsdk_pdf_night_mode_bottom_sheet_bkg)
                    else
                        ContextCompat.getColor(context, R.color.zsdk_overview_dark_mode_bkg))
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the view to the parent itself.
     */
    protected fun constructView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    /**
     * realPage is the page number the subclass assigns to an item.
     */
    protected fun isCurrentPage(realPage: Int): Boolean {
        return realPage == this.currentVisiblePage
    }

    /**
     * Returns early when the page is unchanged, so nothing is redrawn. Otherwise both the previous
     * and the new page positions are refreshed, which removes one highlight and draws the other; a
     * negative page skips its refresh.
     */
    fun setCurrentVisiblePage(currentVisiblePage: Int) {
        if (currentVisiblePage == this.currentVisiblePage) {
            return
        }
        val isLandscape = UIUtilsSDK.isLandscape(context)

        val oldVisiblePage = this.currentVisiblePage
        this.currentVisiblePage = currentVisiblePage

        if (oldVisiblePage >= 0) {
            // Landscape shows two pages per item, so page / 2 is the position: page 5 maps to 2,
            // the item that shows pages 4 and 5. Portrait puts page n at position n - 1.
            val relativeIndexOld = when {
                isLandscape -> oldVisiblePage / 2
                else -> oldVisiblePage - 1
            }
            notifyItemChanged(relativeIndexOld)
        }

        if (currentVisiblePage >= 0) {
            val relativeIndexNew = when {
                isLandscape -> currentVisiblePage / 2
                else -> currentVisiblePage - 1
            }
            notifyItemChanged(relativeIndexNew)
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible item so that applyTheme runs again with the new
     * theme.
     */
    fun updateCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
        notifyDataSetChanged()
    }
}
