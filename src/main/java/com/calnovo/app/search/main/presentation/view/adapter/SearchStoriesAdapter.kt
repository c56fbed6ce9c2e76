/*
 * Shows Story search results in one of two card layouts chosen per row. getItemViewType picks type
 * 1, the horizontal ArticleViewHolder, or type 2, the square StoryCardViewHolder, from the story's
 * image, excerpt and image size. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. Both bind paths fill the card through the
 * holder's setup and forward row clicks with the story and its bound position.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ten.stereophilemag.R
import com.calnovo.app.issue.main.presentation.view.ArticleViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import com.calnovo.core.presentation.extension.isNotNullOrBlank

import app.ui.binding.StoryHorizontalItemBinding
import app.ui.binding.StorySquareItemBinding
import com.calnovo.app.storefront.domain.model.Story

class SearchStoriesAdapter(
    context: Context,
    dataSet: List<Story>,
    onClickItemListener: SearchAdapterListener<Story>
) : SearchBaseListAdapter<Story>(context, dataSet, onClickItemListener) {

    private fun bindHorizontalIssueViewHolder(
        holder: ArticleViewHolder,
        story: Story,
        position: Int
    ) = with(holder) {
        // Reading time is joined to the localized minutes word, so a reading time of 5 gives "5 "
        // followed by that string. A missing related issue leaves the issue and publication names
        // empty.
        val meta = "${story.readingTime} ${getContext().resources.getString(R.string.product_minutes)}"
        // Only the horizontal card passes line limits (noImageMaxLines 3, maxLineCount 10); the
        // square card does not pass them.
        setup(
            issueName = story.relatedIssue?.issueName ?: "",
            title = story.title,
            section = null,
            publicationName = story.relatedIssue?.publicationName ?: "",
            categoryName = "",
            excerpt = story.excerpt ?: "",
            readingTime = meta,
            imageUrl = story.image.orEmpty(),
            noImageMaxLines = 3,
            maxLineCount = 10
        )

        holder.itemView.setOnClickListener {
            // The clicked row view itself is passed, unlike the cover image that the publications
            // list passes.
            onClickItemListener.onClick(it, story, position)
        }
    }

    private fun bindSquareIssueViewHolder(
        holder: StoryCardViewHolder,
        story: Story,
        position: Int
    ) = with(holder) {
        val meta = "${story.readingTime} ${getContext().resources.getString(R.string.product_minutes)}"
        setup(
            issueName = story.relatedIssue?.issueName ?: "",
            title = story.title,
            section = null,
            publicationName = story.relatedIssue?.publicationName ?: "",
            categoryName = "",
            excerpt = story.excerpt ?: "",
            readingTime = meta,
            imageUrl = story.image.orEmpty(),
        )

        holder.itemView.setOnClickListener {
            onClickItemListener.onClick(it, story, position)
        }
    }

    // View type 1 is the horizontal article card, 2 the square story card.
    override fun getItemViewType(position: Int) = when {
        // Positions past the end of the data set fall back to the base adapter's type.
        position >= dataSet.size -> super.getItemViewType(position)

        // A story with both an image and an excerpt gets the horizontal card, while an image alone
        // gives the square card.
        dataSet[position].image.isNotNullOrBlank() && dataSet[position].excerpt.isNotNullOrBlank() ->
            1

        dataSet[position].image.isNotNullOrBlank() -> 2
        else -> {
            // Without an image, the aspect ratio decides: 0.75 gives 1, while 1.5 or exactly 1.0
            // gives 2.
            dataSet[position].imageAspectRatio?.let { aspectRatio ->
                if (aspectRatio.toDouble() < 1.0) 1
                else 2
            } ?: run {
                // With no aspect ratio, type 1 needs both dimensions known, with the width above
                // 160 and the height above 330. For example, 200 by 400 gives 1, 200 by 300 gives
                // 2, and a missing dimension gives 1.
                if (dataSet[position].imageWidth != null && dataSet[position].imageHeight != null) {
                    if (dataSet[position].imageWidth!! > 160 &&
                        dataSet[position].imageHeight!! > 330
                    ) 1
                    else 2
                } else 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val story = dataSet[position]

        when (holder) {
            is StoryCardViewHolder -> {
                bindSquareIssueViewHolder(holder, story, position)
            }
            is ArticleViewHolder -> {
                bindHorizontalIssueViewHolder(holder, story, position)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every type except 1, including any fallback type from the base adapter, gets the square
        // story card.
        return when (viewType) {
            1 -> {
                ArticleViewHolder(
                    StoryHorizontalItemBinding.inflate(
                        layoutInflater, parent, false)
                )
            }
            else -> {
                StoryCardViewHolder(
                    StorySquareItemBinding.inflate(
                        layoutInflater, parent, false)
                )
            }
        }
    }
}
