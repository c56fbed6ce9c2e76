/*
 * Feeds a RecyclerView with library rows of four kinds: single issues, single bookmarks, and
 * publication groups of issues or bookmarks. Lists arrive through submitList and are diffed in the
 * background by an AsyncListDiffer, and every position lookup reads the differ's current list.
 * Each row's item class sets its view type, which picks the view holder built in
 * onCreateViewHolder and the binding path in onBindViewHolder. Clicks go to the two listener
 * properties, which are read at click time, and the shared isInBulkMode flag controls both the
 * options icon and what the options button does.
 */
package com.calnovo.app.library.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.model.BookmarkGroup
import com.calnovo.app.library.presentation.model.BookmarkLibraryItem
import com.calnovo.app.library.presentation.model.IssueGroup
import com.calnovo.app.library.presentation.model.IssueLibraryItem
import com.calnovo.app.library.presentation.model.LibraryItem
import com.calnovo.app.library.presentation.model.LibraryItem2
import com.calnovo.app.library.presentation.model.Publication
import com.calnovo.app.library.presentation.view.DownloadProgressButton
import com.calnovo.app.library.presentation.view.adapter.LibraryViewType.VIEW_TYPE_PUBLICATION_BOOKMARKS
import com.calnovo.app.library.presentation.view.adapter.LibraryViewType.VIEW_TYPE_PUBLICATION_ISSUES
import com.calnovo.app.library.presentation.view.adapter.LibraryViewType.VIEW_TYPE_SINGLE_BOOKMARK
import com.calnovo.app.library.presentation.view.adapter.LibraryViewType.VIEW_TYPE_SINGLE_ISSUE
import com.calnovo.app.library.presentation.view.adapter.holder.BookmarkViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.EntitlementViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.LibraryItemViewHolder
import com.calnovo.app.library.presentation.view.adapter.holder.MultiCoverViewHolder
import app.ui.binding.BookmarkItemBinding
import app.ui.binding.ItemLibraryPublicationIssuesBinding
import app.ui.binding.ItemLibrarySingleIssueBinding
import shimmer.ShimmerAdapter

class LibraryAdapter(
    private val context: Context,
    var libraryViewType: LibraryViewType
) : RecyclerView.Adapter<LibraryItemViewHolder>(),
    ShimmerAdapter {

    var singleListener: LibraryItemListener? = null
    var publicationListenerLibrary: PublicationListener? = null
    /**
     * Only read while binding, so changing it alters rows only as they are rebound.
     */
    var isInBulkMode: Boolean = false

    private val diffCallback: DiffUtil.ItemCallback<LibraryItem2> = LibraryItemDiffCallback()
    /**
     * All of getItem, getItemCount, getItemId and getItemViewType read this differ's currentList,
     * which changes only once a submitted list has finished diffing.
     */
    private var mDiffer = (AsyncListDiffer(this, diffCallback))

    /**
     * Identity rules: issues and issue groups match by issueId, and bookmarks match when issueId,
     * storyId and pdfIndex agree and both bookmarkItem values are non-null.
     */
    class LibraryItemDiffCallback internal constructor() : DiffUtil.ItemCallback<LibraryItem2>() {
        override fun areItemsTheSame(
            oldItem: LibraryItem2,
            newItem: LibraryItem2
        ): Boolean =
            if ((oldItem is IssueLibraryItem && newItem is IssueLibraryItem) ||
                (oldItem is IssueGroup && newItem is IssueGroup)
            ) {
                (oldItem.issueId == newItem.issueId)
            } else if (oldItem is BookmarkLibraryItem && newItem is BookmarkLibraryItem) {
                (oldItem.issueId == newItem.issueId) &&
                        oldItem.bookmarkItem != null && newItem.bookmarkItem != null &&
                        oldItem.bookmarkItem!!.storyId == newItem.bookmarkItem!!.storyId &&
                        oldItem.bookmarkItem!!.pdfIndex == newItem.bookmarkItem!!.pdfIndex
            } else {
                // Bookmark groups and mixed-type pairs never match, so the differ treats them as a
                // removal plus an insertion rather than an in-place change.
                false
            }

        override fun areContentsTheSame(
            oldItem: LibraryItem2,
            newItem: LibraryItem2
        ): Boolean = oldItem == newItem
    }

    init {
        // Stable ids require getItemId to give each row an id that stays the same across list
        // submissions.
        setHasStableIds(true)
    }

    fun getItem(position: Int): LibraryItem2 = mDiffer.currentList[position]
    override fun getItemCount(): Int = mDiffer.currentList.size

    /**
     * Issue ids are spread by publication: publication 7 with issue 42 gives 7 * 100,000,000 + 42
     * = 700,000,042. Groups use the bare publication id, and any other item class gets 0.
     */
    override fun getItemId(position: Int): Long = when (val libraryItem = mDiffer.currentList[position]) {
        is IssueLibraryItem -> libraryItem.issue.publicationId * PUBLICATION_FACTOR_ISSUE +
                libraryItem.issue.issueId
        is IssueGroup -> libraryItem.publicationId.toLong()
        is BookmarkLibraryItem -> bookmarkStableId(
            libraryItem.bookmark.publicationId,
            libraryItem.bookmark.issueId,
            libraryItem.bookmark.storyId,
            libraryItem.bookmark.pdfIndex
        )
        is BookmarkGroup -> libraryItem.publicationId.toLong()

        else -> 0
    }

    /**
     * The enum ordinal is returned, and LibraryViewType.get maps it back, which works because each
     * entry's value equals its ordinal.
     */
    override fun getItemViewType(position: Int): Int = when (mDiffer.currentList[position]) {
        is IssueLibraryItem -> VIEW_TYPE_SINGLE_ISSUE
        is IssueGroup -> VIEW_TYPE_PUBLICATION_ISSUES
        is BookmarkLibraryItem -> VIEW_TYPE_SINGLE_BOOKMARK
        else -> VIEW_TYPE_PUBLICATION_BOOKMARKS
    }.ordinal

    override val shimmerItemAmount: Int get() = context.resources.getInteger(R.integer.list_child_count)

    /**
     * Chosen by the adapter-wide libraryViewType, not per row; only single-bookmark mode uses the
     * bookmark placeholder layout.
     */
    override val shimmerLayoutId: Int get() = when (libraryViewType) {
        VIEW_TYPE_SINGLE_BOOKMARK -> R.layout.bookmark_ghost_mode
        else -> R.layout.issue_item_ghost_mode
    }

    /**
     * Picks a column-count resource id first, then resolves it to the integer.
     */
    override val shimmerSpanCount: Int? get() = when (libraryViewType) {
        VIEW_TYPE_SINGLE_BOOKMARK -> R.integer.bookmarks_columns
        else -> R.integer.issues_columns
    }.let { context.resources.getInteger(it) }

    override fun onBindViewHolder(viewHolder: LibraryItemViewHolder, position: Int) {
        val libraryView = getItem(position)
        // Overlay and options visibility are set before the type-specific bind, so recycled
        // holders never keep a previous row's state.
        configureBulkModeIfSelected(viewHolder, libraryView)
        configureMoreOptionsAction(viewHolder)
        // The casts rely on onCreateViewHolder having built the holder class that matches this
        // same view type.
        when (val type = LibraryViewType.get(getItemViewType(position))) {
            VIEW_TYPE_SINGLE_BOOKMARK -> (viewHolder as BookmarkViewHolder).showSingleBookmark(
                libraryView as BookmarkLibraryItem
            )
            VIEW_TYPE_SINGLE_ISSUE -> (viewHolder as EntitlementViewHolder).showSingleIssue(
                libraryView as IssueLibraryItem
            )
            else -> showPublicationItems(
                viewHolder as MultiCoverViewHolder,
                libraryView as Publication,
                type
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LibraryItemViewHolder =
        LayoutInflater.from(parent.context).let {
            when (LibraryViewType.get(viewType)) {
                VIEW_TYPE_SINGLE_BOOKMARK -> BookmarkViewHolder(
                    BookmarkItemBinding.inflate(it, parent, false)
                )
                VIEW_TYPE_SINGLE_ISSUE -> EntitlementViewHolder(
                    ItemLibrarySingleIssueBinding.inflate(it, parent, false)
                )
                else -> MultiCoverViewHolder(
                    ItemLibraryPublicationIssuesBinding.inflate(it, parent, false)
                )
            }
        }

    fun submitList(list: List<LibraryItem2>) {
        mDiffer.submitList(list)
    }

    /**
     * Folds the parts as acc * 31 + hash starting from 1, and a null part hashes to 0. For Int
     * parts 2, 5, 9, 0: 33, 1028, 31877, then 988187.
     */
    private fun bookmarkStableId(vararg parts: Any?): Long =
        parts.fold(1L) { acc, part -> acc * 31 + part.hashCode() }

    private fun EntitlementViewHolder.showSingleIssue(libraryItemLevel: IssueLibraryItem) =
        with(libraryItemLevel.issue) {
            bind(this)
            // The issue itself, not the wrapping list item, is what the click callbacks receive.
            bindSingleListeners(this, this@showSingleIssue)
        }

    private fun BookmarkViewHolder.showSingleBookmark(libraryItemLevel: BookmarkLibraryItem) =
        with(libraryItemLevel) {
            bind(this)
            bindSingleListeners(bookmark, this@showSingleBookmark)
        }

    private fun showPublicationItems(
        multiCoverViewHolder: MultiCoverViewHolder,
        publication: Publication,
        libraryViewType: LibraryViewType
    ) {
        with(multiCoverViewHolder) {
            bind(
                publicationName = publication.publicationName,
                coverImages = publication.coverImages,
                isBookmark = libraryViewType == VIEW_TYPE_PUBLICATION_BOOKMARKS
            )
            bindPublicationListeners(
                publicationId = publication.publicationId,
                publicationName = publication.publicationName,
                entitlementViewHolder = this
            )
        }
    }

    private fun configureBulkModeIfSelected(
        holder: LibraryItemViewHolder,
        libraryItem: LibraryItem2
    ) {
        // Layouts without the checkable overlay are left untouched by the null-safe call.
        holder.itemView.findViewById<View>(R.id.issue_checkable_layer_id)?.run {
            visibility = if (libraryItem.isSelected) View.VISIBLE else View.GONE
        }
    }

    private fun configureMoreOptionsAction(holder: LibraryItemViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.iv_options)?.run {
            visibility = if (isInBulkMode) View.GONE else View.VISIBLE
        }
    }

    private fun bindSingleListeners(
        libraryItem: LibraryItem,
        holder: LibraryItemViewHolder
    ) {
        // Each lambda captures this row's item, so rebinding replaces the callbacks with the
        // current item.
        holder.itemView.findViewById<View>(R.id.clickable_area)?.setOnClickListener {
            singleListener?.onClickLibraryView(libraryItem)
        }
        holder.itemView.findViewById<View>(R.id.clickable_area)?.setOnLongClickListener {
            singleListener?.onLongClickLibraryView(libraryItem)
            // Returning true consumes the long press, so the plain click callback does not also
            // fire.
            true
        }
        holder.itemView
            .findViewById<View>(R.id.entitlement_recycler_item_mylib_options_rl)
            ?.setOnClickListener {
                // In bulk mode the options button acts like a row tap, selecting the item instead
                // of opening its menu.
                if (isInBulkMode) {
                    singleListener?.onClickLibraryView(libraryItem)
                } else {
                    singleListener?.onClickMoreOptions(libraryItem)
                }
            }
        holder.itemView
            .findViewById<DownloadProgressButton>(R.id.download_issue_progress_btn)
            ?.setOnClickListener(onDownloadClickListener(libraryItem))
    }

    private fun onDownloadClickListener(libraryItem: LibraryItem) =
        object : DownloadProgressButton.DownloadProgressButtonListener {
            // Only cancel is forwarded; idle and finish clicks do nothing here.
            override fun onIdleButtonClick(view: View?) {}

            override fun onCancelButtonClick(view: View?) {
                singleListener?.onStopDownloadingContent(libraryItem)
            }

            override fun onFinishButtonClick(view: View?) {}
        }

    private fun bindPublicationListeners(
        publicationId: Int,
        publicationName: String,
        entitlementViewHolder: MultiCoverViewHolder
    ) {
        // The whole group row is the click target, unlike single rows, which use their clickable
        // area.
        entitlementViewHolder.itemView.setOnClickListener {
            publicationListenerLibrary?.onPublicationItemClicked(
                publicationId = publicationId,
                publicationName
            )
        }
    }

    companion object {
        /**
         * Keeps issue ids from different publications apart as long as every issue id stays below
         * this factor.
         */
        private const val PUBLICATION_FACTOR_ISSUE = 100_000_000L
    }
}
