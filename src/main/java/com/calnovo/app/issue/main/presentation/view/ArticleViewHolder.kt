/*
 * Binds one article's strings into a horizontal story card and shows or hides each view depending
 * on which values are present. setup is the only public entry point. It picks the line budget from
 * whether there is an image, then calls the private setters in a fixed order. That order matters
 * because later setters override visibility set by earlier ones, and setImageUrl reads the excerpt
 * that setExcerpt stored.
 */
package com.calnovo.app.issue.main.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StoryHorizontalItemBinding
import com.calnovo.core.presentation.extension.formatImageUrl
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.isNullOrEmpty
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.show
import com.calnovo.sdk.R

class ArticleViewHolder
constructor(private val itemViewBinding: StoryHorizontalItemBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {

    // Data
    private var maxLineCount = 3
    private var excerpt = ""
    private var publicationName = ""
    private var categoryName = ""
    private var issueName = ""
    private var title = ""
    private var section = ""
    private var readingTime = ""
    val layout = itemViewBinding
    private var imageUrl = ""

    // Writes to the same storyPublicationName view as setPublicationName, and setup calls this one
    // second, so a non-empty category replaces the publication name and its accent colour with
    // primaryTextColor. Empty input leaves the view untouched; setup hides it at the end when both
    // names are empty.
    private fun setCategoryName(categoryName: String) {
        this.categoryName = categoryName
        if (!categoryName.isNullOrEmpty()) {
            itemViewBinding.storyPublicationName.apply {
                text = this@ArticleViewHolder.categoryName
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isNullOrEmpty()) {
            itemViewBinding.storyExcerpt.hide()
        } else {
            itemViewBinding.storyExcerpt.apply {
                text = excerpt
                show()
            }
        }
    }

    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        if (imageUrl.isNotEmpty()) { // if there's an image we load it
            itemViewBinding.storyCoverWrapper.show()
            itemViewBinding.storyCover.loadImage(imageUrl.formatImageUrl())
            itemViewBinding.storyCover.show()
            itemViewBinding.storyCoverPlaceholder.hide()
        } else if (this.imageUrl.isEmpty() && excerpt.isEmpty()) { // if there's no image nor excerpt we add a placeholder image
            itemViewBinding.storyCoverWrapper.show()
            itemViewBinding.storyCoverPlaceholder.setImageResource(com.ten.stereophilemag.R.drawable.ic_card_article_placeholder)
            itemViewBinding.storyCoverPlaceholder.show()
            itemViewBinding.storyCover.hide()
        } else { // otherwise we hide the image
            itemViewBinding.storyCover.hide()
            itemViewBinding.storyCoverPlaceholder.hide()
            itemViewBinding.storyCoverWrapper.hide()
        }
    }

    private fun setIssueName(issueName: String) {
        this.issueName = issueName
        // Blank strings such as spaces count as absent, so the separator is hidden along with the
        // issue name.
        if (issueName.isNullOrEmpty() || issueName.isBlank()) {
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyIssueName.hide()
        } else {
            itemViewBinding.storyHeadingSeparation.show()
            itemViewBinding.storyIssueName.apply {
                text = this@ArticleViewHolder.issueName
                show()
            }
        }
    }

    private fun setPublicationName(publicationName: String) {
        this.publicationName = publicationName
        if (!publicationName.isNullOrEmpty()) {
            itemViewBinding.storyPublicationName.apply {
                text = this@ArticleViewHolder.publicationName
                setTextColor(ContextCompat.getColor(context, com.ten.stereophilemag.R.color.accent_color))
                show()
            }
        }
    }

    private fun setReadingTime(readingTime: String) {
        this.readingTime = readingTime
        if (readingTime.isNotEmpty()) {
            itemViewBinding.storyReadingTime.apply {
                text = readingTime
                show()
            }
            itemViewBinding.readingTimeIv.show()
        } else {
            itemViewBinding.storyReadingTime.invisible()
            itemViewBinding.readingTimeIv.invisible()
        }
    }

    private fun setSection(section: String) {
        this.section = section
        if (section.isNullOrEmpty()) {
            itemViewBinding.storySection.hide()
        } else {
            itemViewBinding.storySection.apply {
                text = section
                show()
            }
            // A section takes over the heading row by hiding the separator, publication name and
            // issue name that the earlier setters may have just shown, so this call must come
            // after them.
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyIssueName.hide()
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.storyTitle.text = title
        // lineCount is only meaningful after the title has been laid out, so the excerpt limit is
        // set in a posted block; with a budget of 3 and a two-line title, the excerpt gets 1 line.
        itemViewBinding.storyTitle.post {
            itemViewBinding.storyExcerpt.setMaxLines(maxLineCount - itemViewBinding.storyTitle.lineCount)
            itemView.invalidate()
        }
    }

    fun setup(
        issueName: String?,
        title: String,
        section: String? = null,
        publicationName: String?,
        categoryName: String?,
        excerpt: String,
        readingTime: String,
        imageUrl: String,
        noImageMaxLines: Int,
        maxLineCount: Int,
    ) {
        // With an image, both the title limit and the total budget are fixed at 3; without one,
        // for example noImageMaxLines 4 and maxLineCount 5, a title that wraps to 2 lines leaves 3
        // lines for the excerpt.
        if (imageUrl.isNotEmpty()) {
            this.maxLineCount = 3
            itemViewBinding.storyTitle.setMaxLines(this.maxLineCount)
        } else {
            itemViewBinding.storyTitle.setMaxLines(noImageMaxLines)
            this.maxLineCount = maxLineCount
        }
        if (null != publicationName) {
            setPublicationName(publicationName)
        }
        if (null != categoryName) {
            setCategoryName(categoryName)
        }
        setIssueName(issueName ?: "")
        setSection(section ?: "")
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        itemView.contentDescription =
            itemView.context.resources.getString(com.ten.stereophilemag.R.string.a11y_list_article_card, title)

        // Neither name setter hides the view on empty input, so this final check hides the name
        // and separator when both are missing.
        if (categoryName.isNullOrEmpty() && publicationName.isNullOrEmpty()) {
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyHeadingSeparation.hide()
        }
    }
}
