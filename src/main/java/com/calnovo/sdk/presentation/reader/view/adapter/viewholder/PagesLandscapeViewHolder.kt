/*
 * Binds one row of the landscape overview: either a single page on the left or right half, or a
 * two-page spread. Each bind fills the thumbnails through the base holder's bindContentPage, shows
 * only the halves it used, writes a one-based folio label and then resizes the row for the given
 * behaviorState through the base holder's landscape sizing.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.ThumbnailItem

/**
 * A spread of the landscape overview: two page thumbnails side by side, or one for the covers.
 */
class PagesLandscapeViewHolder(itemView: View) : PagesBaseViewHolder(itemView) {
    /**
     * The container that the landscape sizing resizes together with both thumbnails.
     */
    val llThumbNailsCont: ConstraintLayout = itemView.findViewById(R.id.ll_thumbnails_cont)
    private val ivThumbnailLeft: ImageView = itemView.findViewById(R.id.iv_thumbnail_left)
    private val ivThumbnailRight: ImageView = itemView.findViewById(R.id.iv_thumbnail_right)

    init {
        // The folio label lives in the base holder and is nullable there, so every write below
        // uses a safe call.
        tvFolioNumber = itemView.findViewById(R.id.tv_folio_number)
    }

    /**
     * Shared by all three binds so that the row is resized after its content and visibility are
     * set.
     */
    private fun resize(behaviorState: Int) =
        setImageSizeLandscape(itemView.context, behaviorState, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight)

    fun bindLeftPage(item: ThumbnailItem, behaviorState: Int) {
        bindContentPage(itemView.context, ivThumbnailLeft, item)
        ivThumbnailLeft.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the empty half's space in the layout, so a single page
        // stays on its own side.
        ivThumbnailRight.visibility = View.INVISIBLE
        // Folio numbers are one-based, e.g. a page at index 0 is labelled 1.
        tvFolioNumber?.text = (item.index + 1).toString()
        resize(behaviorState)
    }

    fun bindRightPage(item: ThumbnailItem, behaviorState: Int) {
        bindContentPage(itemView.context, ivThumbnailRight, item)
        ivThumbnailLeft.visibility = View.INVISIBLE
        ivThumbnailRight.visibility = View.VISIBLE
        tvFolioNumber?.text = (item.index + 1).toString()
        resize(behaviorState)
    }

    fun bindTwoPages(left: ThumbnailItem, right: ThumbnailItem, behaviorState: Int) {
        bindContentPage(itemView.context, ivThumbnailLeft, left)
        bindContentPage(itemView.context, ivThumbnailRight, right)
        ivThumbnailLeft.visibility = View.VISIBLE
        ivThumbnailRight.visibility = View.VISIBLE
        // A spread shows both numbers, e.g. indices 1 and 2 give the label 2-3.
        tvFolioNumber?.text = "${left.index + 1}-${right.index + 1}"
        resize(behaviorState)
    }
}
