/*
 * Binds an issue to the compact library row. It sets the cover string as the cover's transition
 * name, loads the cover in grayscale when the checkout has expired, and fills the publication and
 * issue names.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import com.calnovo.app.base.presentation.viewgroup.GrayScaleTransformation
import com.calnovo.app.library.presentation.model.IssueItem
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUri
import androidx.core.view.ViewCompat
import app.ui.binding.IssueRecyclerItemBinding

/**
 * ViewHolder for issues in "My Library"
 */
class IssueCompactViewHolder(
    val viewBinding: IssueRecyclerItemBinding
) : LibraryItemViewHolder(viewBinding.root) {

    fun bind(issue: IssueItem) {
        with(issue) {
            val image = if (coverImage.isNotEmpty()) coverImage else ""
            ViewCompat.setTransitionName(viewBinding.ivCover, image)
            // The grayscale or plain load is chosen on every bind, so a reused row switches
            // correctly between expired and active issues.
            if (issue.isAnExpiredCheckout) viewBinding.ivCover.loadImage(
                image.toImageUri(),
                GrayScaleTransformation()
            )
            else viewBinding.ivCover.loadImage(image.toImageUri())
            viewBinding.publicationName.text = publicationName
            viewBinding.issueName.text = name
        }
    }
}
