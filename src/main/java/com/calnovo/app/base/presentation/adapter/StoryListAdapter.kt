/*
 * Turns a list of BaseRecyclerItem values into RecyclerView rows for stories, table-of-contents
 * stories or issues. getItemViewType picks a layout from each item's class, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder fills the holder by following the
 * adapter-wide type string rather than the item's class. Row taps go to one optional listener
 * along with listCode and type, which live in mutable fields read at tap time, so the setters also
 * affect rows already bound.
 */
package com.calnovo.app.base.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import com.calnovo.app.issue.toc.domain.model.TocStory
import com.calnovo.app.issue.toc.presentation.TocStoryViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.IssueGridViewHolder
import com.calnovo.app.storefront.domain.model.Story
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toCoverUrl
import app.ui.binding.HorizontalIssueItemBinding
import app.ui.binding.StorySquareItemBinding
import app.ui.binding.TocStoryItemBinding
import app.storefront.holder.StoryViewHolder
import app.issue.model.Issue
import com.calnovo.app.base.domain.model.BaseRecyclerItem

/**
 * The dataset is held by reference, so a caller that changes the list must notify the adapter
 * itself; the listener, listCode, type and title can be replaced later through the setters.
 */
class StoryListAdapter(
    private val mContext: Context,
    private val mDataset: ArrayList<BaseRecyclerItem>,
    private var mOnClickItemListener: OnRecyclerItemClickListener?,
    private var listCode: String?,
    private var type: String?,
    private var title: String?
) : ClearAnimationRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Called on a row tap; the view, item and title passed differ by mode, as noted at each click
     * handler below.
     */
    interface OnRecyclerItemClickListener {
        fun onClickRecyclerItem(
            view: View,
            item: BaseRecyclerItem,
            listCode: String,
            position: Int,
            type: String,
            title: String
        )
    }

    override fun getContext(): Context {
        return this.mContext
    }

    fun setOnClickItemListener(listener: OnRecyclerItemClickListener?) {
        this.mOnClickItemListener = listener
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    fun setListCode(listCode: String) {
        this.listCode = listCode
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setType(type: String) {
        this.type = type
    }

    /**
     * Story maps to 1 and TocStory to 5; any other item falls back to the base class's view type,
     * which onCreateViewHolder turns into an issue row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mDataset[position]

        return when (item) {
            is Story -> STORY_ARTICLE_POSITION
            is TocStory -> TOC_ARTICLE_POSITION
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch follows the type field, not the item, so in "article" mode every item must be
        // a Story or the cast throws ClassCastException.
        if (this.type == "article") {
            val item: Story = mDataset[position] as Story
            if (holder is StoryViewHolder) {
                holder.setup(
                    title = item.title,
                    issueName = item.issue,
                    publicationName = item.publication,
                    excerpt = item.excerpt.orEmpty(),
                    readingTime = item.readingTime ?: 0,
                    imageUrl = item.thumbnail.orEmpty()
                )

                // The click is set on the binding's root when present and passes the item's own
                // title, empty if null, rather than the adapter's title; nothing happens while no
                // listener is set.
                holder.layout?.root?.setOnClickListener {
                    mOnClickItemListener?.onClickRecyclerItem(
                        it,
                        item,
                        listCode.orEmpty(),
                        position,
                        type.orEmpty(),
                        item.title.orEmpty()
                    )
                }
            }
            // The accessibility label is set even when the holder is not a StoryViewHolder.
            holder.itemView.contentDescription =
                context.resources.getString(R.string.a11y_list_article_card, item.title)
        } else if (this.type == "toc_article") {
            val item: TocStory = mDataset[position] as TocStory
            // Tablets, by the is_tablet resource, show the landscape image; other devices show the
            // portrait one.
            val thumbnail = if (context.resources.getBoolean(com.calnovo.sdk.R.bool.is_tablet)) {
                item.imageLandscape
            } else {
                item.imagePortrait
            }
            // An empty section is shown as the in_this_issue_title string.
            val section = item.section.ifEmpty {
                context.getString(R.string.in_this_issue_title)
            }

            if (holder is TocStoryViewHolder) {
                holder.setup(
                    title = item.title,
                    section = section,
                    excerpt = item.excerpt,
                    readingTime = item.readingTime.orEmpty(),
                    imageUrl = thumbnail
                )

                holder.itemView.setOnClickListener {
                    mOnClickItemListener?.onClickRecyclerItem(
                        it,
                        item,
                        listCode.orEmpty(),
                        position,
                        type.orEmpty(),
                        item.title
                    )
                }
            }
            holder.itemView.contentDescription =
                context.resources.getString(R.string.a11y_list_article_card, item.title)
        } else {
            // A safe cast: a non-Issue item gives null, so the cover is cleared and both texts
            // become null.
            val item = mDataset[position] as? Issue
            holder.itemView.setOnClickListener {
                // Taps are ignored until type, title and listCode are all set; the cover
                // ImageView, not the tapped row, is passed as the view, along with the adapter's
                // title.
                if (type == null || title == null || listCode == null) {
                    return@setOnClickListener
                }
                mOnClickItemListener?.onClickRecyclerItem(
                    holder.itemView.findViewById(R.id.iv_cover),
                    item!!,
                    listCode!!,
                    position,
                    type!!,
                    title!!
                )
            }

            item?.coverImage?.let {
                holder.itemView.findViewById<ImageView>(R.id.iv_cover).loadImage(
                    url = it.toCoverUrl()
                )
            }
            // Clearing the drawable keeps a recycled holder from showing the previous issue's
            // cover when this issue has none.
            if (item?.coverImage == null) holder.itemView.findViewById<ImageView>(R.id.iv_cover).setImageDrawable(null)
            // Safe calls let a layout lacking these TextViews bind without a crash.
            holder.itemView.findViewById<TextView>(R.id.tv_publication_name)
                ?.text = item?.publicationName
            holder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.text =
                item?.issueName
            holder.itemView.contentDescription =
                context.resources.getString(
                    R.string.a11y_list_issue_card,
                    item?.publicationName,
                    item?.issueName
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout according to the view type
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            STORY_ARTICLE_POSITION -> {
                val binding = StorySquareItemBinding.inflate(inflater, parent, false)
                StoryViewHolder(binding)
            }

            TOC_ARTICLE_POSITION -> {
                val binding = TocStoryItemBinding.inflate(inflater, parent, false)
                TocStoryViewHolder(binding)
            }

            else -> {
                // Every other view type, including the base-class fallback from getItemViewType,
                // gets the horizontal issue layout.
                val binding = HorizontalIssueItemBinding.inflate(inflater, parent, false)
                IssueGridViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they must
         * stay distinct so each item class gets its own layout.
         */
        private const val STORY_ARTICLE_POSITION = 1
        private const val TOC_ARTICLE_POSITION = 5
    }
}
