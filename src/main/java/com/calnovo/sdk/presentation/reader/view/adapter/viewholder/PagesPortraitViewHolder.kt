/*
 * Binds one thumbnail of the portrait overview and sizes it for the given behaviorState through
 * the base holder's portrait sizing.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem

/**
 * One page thumbnail with its folio number, sized for the portrait overview.
 */
class PagesPortraitViewHolder(itemView: View) : PagesBaseViewHolder(itemView) {
    val pageThumbnailContainer: ConstraintLayout = itemView.findViewById(R.id.page_thumbnail_container)
    private val ivThumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)

    init {
        tvFolioNumber = itemView.findViewById(R.id.tv_folio_number)
    }

    /**
     * With a null item, the image and folio keep whatever an earlier bind left in them and only
     * the size is applied; otherwise the folio is index + 1.
     */
    fun bind(context: Context, item: ThumbnailItem?, behaviorState: Int) {
        item?.let {
            bindContentPage(context, ivThumbnail, it)
            tvFolioNumber?.text = (it.index + 1).toString()
        }
        setImageSizePortrait(context, behaviorState, pageThumbnailContainer, ivThumbnail)
    }
}
