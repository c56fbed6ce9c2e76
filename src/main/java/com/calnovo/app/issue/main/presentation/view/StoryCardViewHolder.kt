/*
 * View holder that fills a square story card from the plain values passed to setup. setup calls
 * one private setter per field, and each setter stores its value and then shows, hides or fills
 * the matching views. Several setters touch the same views, so the order of calls in setup
 * matters. Category text overwrites publication text, a section hides the heading set just before
 * it, and the image branch reads the excerpt already stored. A final check in setup hides the
 * heading when neither a publication name nor a category name is given.
 */
package com.calnovo.app.issue.main.presentation.view

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorySquareItemBinding
import com.calnovo.core.presentation.extension.hide
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.isNullOrEmptyText
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.show
import com.calnovo.core.presentation.extension.toImageUrl
import com.calnovo.sdk.R

class StoryCardViewHolder(
        private val itemViewBinding: StorySquareItemBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    /**
     * Last values passed to the setters; setImageUrl reads excerpt, so setExcerpt must run before
     * it.
     */
    private var publicationName: String? = ""
    private var categoryName: String? = ""
    private var issueName: String? = ""
    private var excerpt: String = ""
    private var title: String = ""
    private var section: String? = ""
    private var readingTime: String = ""
    private var imageUrl: String = ""

    init {
        // Forces the card to the full width of its parent.
        itemViewBinding.root.updateLayoutParams { width = MATCH_PARENT }
    }

    val layout = itemViewBinding

    /**
     * Writes into the same storyPublicationName view as setPublicationName. When both names are
     * given, the category text and primary color win because setup calls this setter second. An
     * empty name leaves the view untouched.
     */
    private fun setCategoryName(name: String?) {
        categoryName = name
        if (!name.isNullOrEmptyText()) {
            with(itemViewBinding.storyPublicationName) {
                text = categoryName
                setTextColor(ContextCompat.getColor(context, R.color.primaryTextColor))
                show()
            }
        }
    }

    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        if (excerpt.isNullOrEmptyText()) {
            itemViewBinding.storyExcerpt.hide()
        } else {
            itemViewBinding.storyExcerpt.text = this.excerpt
            itemViewBinding.storyExcerpt.show()
        }
    }

    private fun setImageUrl(url: String) {
        imageUrl = url
        itemViewBinding.apply {
            // There are three cases. A URL shows the loaded image. No URL and no excerpt shows the
            // placeholder drawable. No URL with an excerpt hides the whole image area; for
            // example, imageUrl "" with excerpt "Intro" takes the last branch.
            if (imageUrl.isNotEmpty()) {
                storyImageWrapper.show()
                storyImage.loadImage(imageUrl.toImageUrl())
                storyImage.show()
                storyImagePlaceholder.hide()
            } else if (imageUrl.isEmpty() && excerpt.isEmpty()) {
                storyImageWrapper.show()
                storyImagePlaceholder.setImageResource(com.ten.stereophilemag.R.drawable.ic_card_article_placeholder)
                storyImagePlaceholder.show()
                storyImage.hide()
            } else {
                storyImage.hide()
                storyImagePlaceholder.hide()
                storyImageWrapper.hide()
            }
        }
    }

    private fun setIssueName(name: String?) {
        issueName = name
        // isNullOrBlank also catches names made only of whitespace; the separator is hidden along
        // with the issue name so no stray divider remains.
        if (name.isNullOrEmptyText() || name.isNullOrBlank()) {
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyIssueName.hide()
        } else {
            itemViewBinding.storyHeadingSeparation.show()
            itemViewBinding.storyIssueName.text = issueName
            itemViewBinding.storyIssueName.show()
        }
    }

    private fun setPublicationName(name: String?) {
        publicationName = name
        if (!name.isNullOrEmptyText()) {
            with(itemViewBinding.storyPublicationName) {
                text = publicationName
                setTextColor(ContextCompat.getColor(context, com.ten.stereophilemag.R.color.accent_color))
                show()
            }
        }
    }

    private fun setReadingTime(time: String) {
        readingTime = time
        itemViewBinding.apply {
            if (readingTime.isNotEmpty()) {
                storyReadingTime.text = readingTime
                storyReadingTime.show()
                readingTimeIv.show()
            } else {
                // An empty time calls invisible() on the text and the icon, unlike the hide() used
                // for other empty fields.
                storyReadingTime.invisible()
                readingTimeIv.invisible()
            }
        }
    }

    private fun setSection(section: String?) {
        this.section = section
        if (section.isNullOrEmptyText()) {
            itemViewBinding.storySection.hide()
        } else {
            itemViewBinding.storySection.text = this.section
            itemViewBinding.storySection.show()
            // A section replaces the publication / issue heading
            itemViewBinding.storyHeadingSeparation.hide()
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyIssueName.hide()
        }
    }

    private fun setTitle(title: String) {
        this.title = title
        itemViewBinding.title.text = this.title
    }

    fun setup(
            issueName: String?,
            title: String,
            section: String? = null,
            publicationName: String?,
            categoryName: String?,
            excerpt: String,
            readingTime: String,
            imageUrl: String
    ) {
        // Null names skip their setters; non-null names run in this order, so the category
        // overrides the publication in their shared view.
        publicationName?.let { setPublicationName(it) }
        categoryName?.let { setCategoryName(it) }
        setIssueName(issueName)
        setTitle(title)
        // Runs after setIssueName so a section can hide the issue name and separator that were
        // just shown.
        setSection(section)
        setExcerpt(excerpt)
        // Must follow setExcerpt because the image branch checks the stored excerpt.
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
        // The accessibility description is built from the title alone.
        itemView.contentDescription = itemView.context.resources.getString(com.ten.stereophilemag.R.string.a11y_list_article_card, title)

        // Neither name setter hides storyPublicationName for an empty name. When both names are
        // missing, this hides it and the separator, which clears anything a recycled card may
        // still show.
        if (categoryName.isNullOrEmptyText() && publicationName.isNullOrEmptyText()) {
            itemViewBinding.storyPublicationName.hide()
            itemViewBinding.storyHeadingSeparation.hide()
        }
    }
}
