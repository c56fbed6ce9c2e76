/*
 * Shows table-of-contents stories in a RecyclerView, giving each row either a horizontal article
 * layout or a square card layout. getItemViewType picks the layout from whether the story has an
 * image or excerpt, then from its aspect ratio or size. onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then hands the holder to one of two bind methods, which build the same
 * section, reading-time and image values and send clicks to the listener. The class also reports
 * placeholder layout settings through ShimmerAdapter.
 */
package com.calnovo.app.issue.toc.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.toc.domain.model.TocStory
import com.calnovo.app.base.presentation.adapter.ClearAnimationRecyclerAdapter
import com.calnovo.app.issue.main.presentation.view.ArticleViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import com.calnovo.core.presentation.extension.isNullOrEmpty
import com.calnovo.sdk.R
import shimmer.ShimmerAdapter
import app.ui.binding.StoryHorizontalItemBinding
import app.ui.binding.StorySquareItemBinding

class TocIssueAdapter(
    private val context: Context,
    private val dataSet: List<TocStory>,
    var listener: TocIssueClickListener? = null
) : ClearAnimationRecyclerAdapter<RecyclerView.ViewHolder>(), ShimmerAdapter {

    /**
     * The placeholder layout and item count are given to ShimmerAdapter, and no span count is set;
     * the count is read from resources each time it is asked for.
     */
    override val shimmerLayoutId: Int = com.ten.stereophilemag.R.layout.toc_story_recycler_item_ghost_mode
    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(com.ten.stereophilemag.R.integer.list_child_count)
    override val shimmerSpanCount: Int? = null

    interface TocIssueClickListener {
        fun onTocIssueClicked(view: View, tocIssue: TocStory, position: Int)
    }

    /**
     * On tablets the landscape image is used, otherwise the portrait one. An empty section shows
     * the in-this-issue title instead. A reading time of exactly "0" gives an empty string; "5"
     * gives "5" plus a space and the minutes string.
     */
    private fun bindSquareIssueViewHolder(holder: StoryCardViewHolder, tocStory: TocStory, position: Int) {
        val lowResImageUrl =
            if (context.resources.getBoolean(R.bool.is_tablet)) tocStory.imageLandscape else tocStory.imagePortrait
        val section =
            if (tocStory.section.isEmpty()) context.getString(com.ten.stereophilemag.R.string.in_this_issue_title) else tocStory.section
        val readingTime =
            if (tocStory.readingTime.equals("0", false)) "" else "${tocStory.readingTime} ${context.resources.getString(
                com.ten.stereophilemag.R.string.product_minutes
            )}"
        holder.setup(
            null,
            tocStory.title,
            section,
            null,
            null,
            tocStory.excerpt,
            readingTime,
            lowResImageUrl
        )
        // The position is captured when the row is bound. The listener is read only when the row
        // is clicked, so it can be set or swapped after binding, and a null listener means the
        // click does nothing.
        holder.layout.root.setOnClickListener {
            listener?.onTocIssueClicked(it, tocStory, position)
        }

        holder.layout.root.contentDescription = context.resources.getString(
            com.ten.stereophilemag.R.string.a11y_list_article_card,
            tocStory.title
        )
    }

    /**
     * Builds the same values as the square-card binder; the only difference is the extra arguments
     * 3 and 10 passed to setup.
     */
    private fun bindHorizontalIssueViewHolder(
        holder: ArticleViewHolder,
        tocStory: TocStory,
        position: Int
    ) {
        val lowResImageUrl =
            if (context.resources.getBoolean(R.bool.is_tablet)) tocStory.imageLandscape else tocStory.imagePortrait
        val section =
            if (tocStory.section.isEmpty()) context.getString(com.ten.stereophilemag.R.string.in_this_issue_title) else tocStory.section
        val readingTime =
            if (tocStory.readingTime.equals("0", false)) "" else "${tocStory.readingTime} ${context.resources.getString(
                com.ten.stereophilemag.R.string.product_minutes
            )}"
        holder.setup(
            null,
            tocStory.title,
            section,
            null,
            null,
            tocStory.excerpt,
            readingTime,
            lowResImageUrl,
            3,
            10
        )
        holder.layout.root.setOnClickListener {
            listener?.onTocIssueClicked(it, tocStory, position)
        }

        holder.layout.root.contentDescription = context.resources.getString(
            com.ten.stereophilemag.R.string.a11y_list_article_card,
            tocStory.title
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only view type 1 gets the horizontal article row; 2 and every other value get the square
        // card.
        return when (viewType) {
            1 -> {
                val binding = StoryHorizontalItemBinding.inflate(layoutInflater, parent, false)
                ArticleViewHolder(binding)
            }
            else -> {
                val binding = StorySquareItemBinding.inflate(layoutInflater, parent, false)
                StoryCardViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position]
        // A holder of any other type is left unbound.
        when (holder) {
            is StoryCardViewHolder -> bindSquareIssueViewHolder(holder, item, position)
            is ArticleViewHolder -> bindHorizontalIssueViewHolder(holder, item, position)
        }
    }

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // 1 selects the horizontal article row, 2 the square card
    override fun getItemViewType(position: Int): Int {
        // A position past the end of the data gets the inherited view type instead of being looked
        // up.
        if (position >= dataSet.size) return super.getItemViewType(position)
        val imageUrl =
            if (context.resources.getBoolean(R.bool.is_tablet)) dataSet[position].imageLandscape else dataSet[position].imagePortrait
        // For example, no image and no excerpt gives 1, while no image with an excerpt gives 2.
        // With an image, a ratio of 0.75 gives 1 and 1.5 gives 2. With no ratio, a missing width
        // or height gives 1.
        if (imageUrl.isNullOrEmpty() && dataSet[position].excerpt.isNullOrEmpty())
            return 1
        if (imageUrl.isNullOrEmpty())
            return 2
        val aspectRatio = dataSet[position].aspectRatio
        return if (aspectRatio != null) {
            if (aspectRatio < 1) 1 else 2
        } else {
            if (dataSet[position].width == null || dataSet[position].height == null) {
                1
            } else {
                // Both sides must be strictly larger: 200×400 gives 1, while 200×300 or 160×400
                // gives 2.
                if (dataSet[position].width!! > 160 && dataSet[position].height!! > 330) {
                    1
                } else {
                    2
                }
            }
        }
    }
}
