/*
 * Binds one My Library bookmark into its row. It picks a thumbnail from the PDF or story fields
 * and sets the title, publication, issue and a locale-formatted creation date, then styles the row
 * as expired or active. RecyclerView reuses holders, so every path resets the image, text colours
 * and selection indicator, and nothing from an earlier bookmark carries over.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.viewgroup.GrayScaleTransformation
import com.calnovo.app.library.presentation.model.BookmarkLibraryItem
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUri
import com.calnovo.core.presentation.extension.toUri
import com.calnovo.sdk.R as zsdkR
import app.ui.binding.BookmarkItemBinding
import java.io.File
import java.text.DateFormat
import java.util.Locale

/**
 * ViewHolder for bookmarks in "My Library"
 */
class BookmarkViewHolder(
    private val viewBinding: BookmarkItemBinding
) : LibraryItemViewHolder(viewBinding.root) {

    fun bind(singleBookmarkView: BookmarkLibraryItem) {
        with(singleBookmarkView.bookmark) {
            // PDF bookmarks use the page thumbnail and others the story thumbnail; a null path
            // leaves thumbnailImageUri null.
            val imagePath = if (isPdf) this.pdfThumbNail else storyThumbnail
            // An http or https value goes through toImageUri; any other value is treated as a
            // local file path and turned into a file Uri.
            val thumbnailImageUri = imagePath
                ?.let { if (URLUtil.isNetworkUrl(it)) imagePath.toImageUri() else File(imagePath).toUri() }
            if (isPdf) {
                // PDF bookmarks are titled from their folio number through a format string rather
                // than by story title.
                viewBinding.title.text = itemView.context.getString(R.string.bookmark_title_page, folioNumber)
            } else {
                viewBinding.title.text = storyTitle
            }
            viewBinding.publicationName.text = publicationName
            viewBinding.issueName.text = name
            // SHORT style in the device's default locale, so field order and separators follow the
            // user's region.
            val dateFormatted = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(createdAt)
            viewBinding.dateAddedText.text = itemView.context.getString(R.string.bookmark_title_date_added, dateFormatted)
            // Without this clear, a recycled row could keep the previous bookmark's thumbnail, or
            // an earlier Glide request could still finish into the view.
            if (thumbnailImageUri == null) {
                Glide.with(itemView).clear(viewBinding.ivStoryImage)
                viewBinding.ivStoryImage.setImageDrawable(null)
            }
            // Expired checkouts get a grayscale thumbnail and the quaternary colour on all three
            // text fields. Active ones use primary for title and publication and secondary for the
            // issue name. Both branches set all three colours because a reused row would otherwise
            // keep the other branch's colours.
            if (isFromAnExpiredCheckout) {
                // With no thumbnail path, nothing is loaded and the view was cleared above.
                thumbnailImageUri?.let {
                    viewBinding.ivStoryImage.loadImage(
                        it,
                        GrayScaleTransformation(),
                        CenterCrop()
                    )
                }
                viewBinding.title.setTextColor(ContextCompat.getColor(itemView.context, zsdkR.color.quaternaryTextColor))
                viewBinding.publicationName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        zsdkR.color.quaternaryTextColor
                    )
                )
                viewBinding.issueName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        zsdkR.color.quaternaryTextColor
                    )
                )
            } else {
                thumbnailImageUri?.let { viewBinding.ivStoryImage.loadImage(it, CenterCrop()) }
                viewBinding.title.setTextColor(ContextCompat.getColor(itemView.context, zsdkR.color.primaryTextColor))
                viewBinding.publicationName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        zsdkR.color.primaryTextColor
                    )
                )
                viewBinding.issueName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        zsdkR.color.secondaryTextColor
                    )
                )
            }
            // Set both ways on every bind so a reused row does not inherit another bookmark's
            // selection mark.
            viewBinding.bookmarkCheckableLayer.selectedIndicator.isVisible = isSelected
        }
    }
}
