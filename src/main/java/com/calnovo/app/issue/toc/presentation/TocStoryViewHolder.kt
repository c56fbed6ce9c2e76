/*
 * Fills the views of one list item from five plain strings (title, section, excerpt, reading time
 * and image URL), keeping each value in a field as well. An empty string means the value is
 * absent, and it decides whether the matching views are shown or hidden. The stored excerpt is the
 * one value that another setter reads back. getLayout gives callers direct access to the item's
 * views.
 */
package com.calnovo.app.issue.toc.presentation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TocStoryItemBinding
import com.ten.stereophilemag.R
import com.calnovo.core.presentation.extension.gone
import com.calnovo.core.presentation.extension.invisible
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUrl
import com.calnovo.core.presentation.extension.visible

class TocStoryViewHolder(private val tocStoryRecyclerItemBinding: TocStoryItemBinding)
  : RecyclerView.ViewHolder(tocStoryRecyclerItemBinding.root) {
  private var title = ""
  private var section = ""
  private var excerpt = ""
  private var imageUrl = ""
  private var readingTime = ""

  /**
   * An empty excerpt hides the text with gone, while the other setters use invisible. setImageUrl
   * reads the stored value afterwards.
   */
  private fun setExcerpt(excerpt: String) {
    this.excerpt = excerpt
    if (excerpt.isEmpty()) {
      tocStoryRecyclerItemBinding.excerptText.gone()
    } else {
      tocStoryRecyclerItemBinding.excerptText.text = excerpt
      tocStoryRecyclerItemBinding.excerptText.visible()
    }
  }

  /**
   * There are three outcomes. A non-empty URL loads the image and hides the placeholder. An empty
   * URL with an empty excerpt shows the placeholder drawable. An empty URL with an excerpt hides
   * the whole image area; for example, imageUrl "" with excerpt "Intro" takes the last branch.
   */
  private fun setImageUrl(imageUrl: String) {
    this.imageUrl = imageUrl
    if (imageUrl.isNotEmpty()) {
      tocStoryRecyclerItemBinding.storyImageWrapper.visible()
      tocStoryRecyclerItemBinding.storyImage.loadImage(imageUrl.toImageUrl())
      tocStoryRecyclerItemBinding.storyImage.visible()
      tocStoryRecyclerItemBinding.storyImagePlaceholder.invisible()
    } else if (this.imageUrl.isEmpty() && excerpt.isEmpty()) {
      // Neither an image nor an excerpt: show the placeholder artwork instead
      tocStoryRecyclerItemBinding.storyImageWrapper.visible()
      tocStoryRecyclerItemBinding.storyImagePlaceholder.setImageResource(
          R.drawable.ic_card_article_placeholder)
      tocStoryRecyclerItemBinding.storyImagePlaceholder.visible()
      tocStoryRecyclerItemBinding.storyImage.invisible()
    } else {
      tocStoryRecyclerItemBinding.storyImage.invisible()
      tocStoryRecyclerItemBinding.storyImagePlaceholder.invisible()
      tocStoryRecyclerItemBinding.storyImageWrapper.invisible()
    }
    tocStoryRecyclerItemBinding.root.invalidate()
  }

  private fun setReadingTime(readingTime: String) {
    this.readingTime = readingTime
    if (readingTime.isNotEmpty()) {
      // The label is the raw value, a space, then the string resource, so "7" becomes "7 "
      // followed by that resource's text. The value is never parsed as a number.
      val readingTimeLabel = "$readingTime ${tocStoryRecyclerItemBinding.root.context
          .resources.getString(R.string.product_minutes)}"
      tocStoryRecyclerItemBinding.readingTimeText.text = readingTimeLabel
      tocStoryRecyclerItemBinding.readingTimeText.visible()
      tocStoryRecyclerItemBinding.readingTimeIcon.visible()
    } else {
      tocStoryRecyclerItemBinding.readingTimeText.invisible()
      tocStoryRecyclerItemBinding.readingTimeIcon.invisible()
    }
  }

  private fun setSection(section: String) {
    this.section = section
    if (section.isEmpty()) {
      tocStoryRecyclerItemBinding.sectionText.invisible()
    } else {
      tocStoryRecyclerItemBinding.sectionText.text = section
      tocStoryRecyclerItemBinding.sectionText.visible()
    }
  }

  private fun setTitle(title: String) {
    this.title = title
    tocStoryRecyclerItemBinding.titleText.text = title
  }

  fun setup(title: String,
      section: String,
      excerpt: String,
      readingTime: String,
      imageUrl: String) {
    setTitle(title)
    setSection(section)
    // This must run before setImageUrl, because that branch checks the stored excerpt.
    setExcerpt(excerpt)
    setImageUrl(imageUrl)
    setReadingTime(readingTime)
    // Accessibility services read the whole item by its title.
    itemView.contentDescription = title
  }

  fun getLayout() = tocStoryRecyclerItemBinding
}
