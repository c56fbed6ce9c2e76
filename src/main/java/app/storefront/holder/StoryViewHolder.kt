/*
 * Binds one square story card. setup stores each article field privately and switches the matching
 * views between visible, invisible and gone. The setters' order matters, because the image setter
 * reads the stored excerpt and the issue setter runs after the publication setter, so the shared
 * heading separator follows the issue name. The title also becomes the item's content description.
 */
package app.storefront.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorySquareItemBinding
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.gone
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.isEmptyOrNull
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUrl
import com.calnovo.core.presentation.extension.visible

class StoryViewHolder(private val storyRecyclerItemSquareBinding: StorySquareItemBinding) :
    RecyclerView.ViewHolder(storyRecyclerItemSquareBinding.root) {

    /**
     * Public alias of the binding, so callers reach the same views that the setters change.
     */
    val layout: StorySquareItemBinding = storyRecyclerItemSquareBinding

    private var title: String = ""
    private var issueName: String = ""
    private var section: String = ""
    private var imageUrl: String = ""
    private var excerpt: String = ""
    private var publicationName: String = ""
    private var readingTime: Int = 0

    /**
     * An empty excerpt uses gone, so the view takes no layout space.
     */
    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (this.excerpt.isEmpty()) {
            layout.storyExcerpt.gone()
        } else {
            layout.storyExcerpt.text = this.excerpt
            layout.storyExcerpt.visible()
        }
    }

    /**
     * There are three cases. A URL loads the image and hides the placeholder. No URL and no
     * excerpt shows the placeholder drawable. No URL with an excerpt hides the whole image
     * wrapper. This relies on setExcerpt having stored the excerpt first.
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if (this.imageUrl.isNotEmpty()) {
            layout.storyImageWrapper.visible()
            layout.storyImage.loadImage(this.imageUrl.toImageUrl())
            layout.storyImage.visible()
            layout.storyImagePlaceholder.invisible()
        } else if (this.imageUrl.isEmpty() && this.excerpt.isEmpty()) {
            layout.storyImageWrapper.visible()
            layout.storyImagePlaceholder.setImageResource(R.drawable.ic_card_article_placeholder)
            layout.storyImagePlaceholder.visible()
            layout.storyImage.invisible()
        } else {
            layout.storyImage.invisible()
            layout.storyImagePlaceholder.invisible()
            layout.storyImageWrapper.invisible()
        }
        layout.root.invalidate()
    }

    /**
     * A non-empty issue name shows the heading separator, overriding any hide done earlier by
     * setPublicationName.
     */
    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        if (this.issueName.isEmptyOrNull()) {
            layout.storyHeadingSeparation.invisible()
            layout.storyIssueName.invisible()
        } else {
            layout.storyHeadingSeparation.visible()
            layout.storyIssueName.text = this.issueName
            layout.storyIssueName.visible()
        }
    }

    /**
     * An empty publication name also hides the separator, but a non-empty one leaves the separator
     * unchanged.
     */
    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (this.publicationName.isEmptyOrNull()) {
            layout.storyPublicationName.invisible()
            layout.storyHeadingSeparation.invisible()
        } else {
            layout.storyPublicationName.text = publicationName
            layout.storyPublicationName.visible()
        }
    }

    /**
     * Only values above 1 are shown: 5 becomes "5 " plus the product_minutes string. A value of 0
     * or 1 hides the text with gone and the icon with invisible.
     */
    private fun setReadingTime(readingTime: Int) {
        this.readingTime = readingTime
        if (this.readingTime > 1) {
            val readingTimeString = this.readingTime.toString() + " " +
                    layout.root.context.resources.getString(R.string.product_minutes)
            layout.storyReadingTime.text = readingTimeString
            layout.storyReadingTime.visible()
            layout.readingTimeIv.visible()
        } else {
            layout.storyReadingTime.gone()
            layout.readingTimeIv.invisible()
        }
    }

    private fun setSection(section: String) {
        this.section = section
        if (this.section.isEmpty()) {
            layout.storySection.invisible()
        } else {
            layout.storySection.text = this.section
            layout.storySection.visible()
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        layout.title.text = this.title
    }

    /**
     * A null publicationName or issueName skips its setter, so those views and fields keep
     * whatever the previous setup left on this holder.
     */
    fun setup(
        title: String,
        issueName: String?,
        publicationName: String?,
        excerpt: String,
        readingTime: Int,
        imageUrl: String
    ) {
        if (publicationName != null) {
            setPublicationName(publicationName)
        }

        if (issueName != null) {
            setIssueName(issueName)
        }
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // (Content Description) Article
        itemView.contentDescription = title
    }
}
