/*
 * Shows stories in a RecyclerView as either a horizontal ArticleViewHolder or a square
 * StoryCardViewHolder. The layout is picked per item from whether an image and excerpt exist, then
 * from the aspect ratio or pixel size. Positions past the data come from LoadingRecyclerAdapter,
 * which also routes binding and creation to the data callbacks here. Shimmer settings describe the
 * placeholder rows, and taps go to the optional listener with the story and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.adapter.LoadingRecyclerAdapter
import com.calnovo.app.issue.main.presentation.view.ArticleViewHolder
import com.calnovo.app.issue.main.presentation.view.StoryCardViewHolder
import com.calnovo.core.presentation.extension.DateFormatter
import com.calnovo.core.presentation.extension.isNullOrEmpty
import app.ui.binding.StoryHorizontalItemBinding
import app.ui.binding.StorySquareItemBinding
import com.calnovo.app.storefront.domain.model.Story
import shimmer.ShimmerAdapter

private const val HORIZONTAL_ITEM_TYPE = 1
private const val SQUARED_ITEM_TYPE = 2

// Images at or below either size are shown as squared items
private const val MIN_WIDTH_TO_HORIZONTAL = 160
private const val MIN_HEIGHT_TO_HORIZONTAL = 330

class StoryListAdapter(
    context: Context,
    private val data: List<Story>,
    private val onClickIssueItemListener: OnClickIssueItemListener?,
) : LoadingRecyclerAdapter<Story, RecyclerView.ViewHolder>(context, data), ShimmerAdapter {

    override val shimmerSpanCount: Int? = null
    /**
     * Read from resources on each access rather than cached.
     */
    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.list_child_count)
    override val shimmerLayoutId: Int = R.layout.feature_article_item_ghost_mode

    /**
     * Checks run in order and the first match wins. With no image, an item with no excerpt is
     * horizontal and one with an excerpt is square. Aspect ratio 1.5 gives square and 0.8 gives
     * horizontal. Without a ratio, a missing width or height gives horizontal. Width 150 gives
     * square, as do width 200 with height 300. Width 200 with height 400 gives horizontal.
     */
    override fun getItemViewType(position: Int) = when {
        // Rows past the story list, such as loading rows, keep the base adapter's type.
        position >= data.size -> super.getItemViewType(position)
        isNullOrEmpty(data[position].image) && isNullOrEmpty(data[position].excerpt) -> HORIZONTAL_ITEM_TYPE
        isNullOrEmpty(data[position].image) -> SQUARED_ITEM_TYPE
        data[position].imageAspectRatio != null && data[position].imageAspectRatio!!.toDouble() >= 1 -> SQUARED_ITEM_TYPE
        data[position].imageAspectRatio != null -> HORIZONTAL_ITEM_TYPE
        data[position].imageWidth == null || data[position].imageHeight == null -> HORIZONTAL_ITEM_TYPE
        data[position].imageWidth!! <= MIN_WIDTH_TO_HORIZONTAL -> SQUARED_ITEM_TYPE
        data[position].imageHeight!! <= MIN_HEIGHT_TO_HORIZONTAL -> SQUARED_ITEM_TYPE
        else -> HORIZONTAL_ITEM_TYPE
    }

    override fun onBindDataViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (viewHolder) {
            is StoryCardViewHolder -> bindSquareStoryViewHolder(viewHolder, item, position)
            is ArticleViewHolder -> bindHorizontalStoryViewHolder(viewHolder, item, position)
        }
    }

    private fun bindHorizontalStoryViewHolder(holder: ArticleViewHolder, story: Story, position: Int) {
        val publication = story.relatedIssue?.publicationName.orEmpty()
        val category = if (story.author.isNotEmpty()) story.category else ""
        // Prefers the related issue's name, which can be null and is emptied by orEmpty below.
        // Otherwise it uses the story author.
        val author = when {
            story.relatedIssue != null -> story.relatedIssue?.issueName
            story.author.isNotEmpty() -> story.author
            else -> ""
        }

        // A reading time of 5 shows as "5" plus the minutes string. A null or zero time falls back
        // to the formatted publication date, or an empty string.
        val time = if (story.readingTime != null && story.readingTime!! > 0) {
            "${story.readingTime} ${context.resources.getString(R.string.product_minutes)}"
        } else {
            DateFormatter.format(story.publicationDate).orEmpty()
        }

        holder.setup(
            issueName = author.orEmpty(),
            title = story.title,
            section = null,
            publicationName = publication,
            categoryName = category,
            excerpt = story.excerpt.orEmpty(),
            readingTime = time,
            imageUrl = story.image.orEmpty(),
            3,
            10,
        )

        // The listener captures the story and position from this bind, so it is replaced on each
        // rebind of the holder.
        holder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(story, position)
        }
    }

    private fun bindSquareStoryViewHolder(holder: StoryCardViewHolder, story: Story, position: Int) {
        val publication = story.relatedIssue?.publicationName.orEmpty()
        val category = if (story.author.isNotEmpty()) story.category else ""
        // Unlike the horizontal layout, this label comes only from the related issue and is empty
        // without one.
        val author = story.relatedIssue?.issueName.orEmpty()
        // Built from readingTime with no null or zero check, unlike the horizontal layout.
        val time = "${story.readingTime} ${context.resources.getString(R.string.product_minutes)}"

        holder.setup(
            issueName = author,
            title = story.title,
            section = null,
            publicationName = publication,
            categoryName = category,
            excerpt = story.excerpt.orEmpty(),
            readingTime = time,
            imageUrl = story.image.orEmpty(),
        )

        holder.itemView.setOnClickListener {
            onClickIssueItemListener?.onClickIssueItem(story, position)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type other than square, including unexpected ones, inflates the horizontal
            // layout.
            HORIZONTAL_ITEM_TYPE -> StoryHorizontalItemBinding.inflate(from, parent, false)
                .let { binding -> ArticleViewHolder(binding) }
            SQUARED_ITEM_TYPE -> StorySquareItemBinding.inflate(from, parent, false)
                .let { binding -> StoryCardViewHolder(binding) }
            else -> StoryHorizontalItemBinding.inflate(from, parent, false)
                .let { binding -> ArticleViewHolder(binding) }
        }
    }

    /**
     * Receives taps on either layout.
     */
    interface OnClickIssueItemListener {
        fun onClickIssueItem(story: Story, position: Int)
    }
}
