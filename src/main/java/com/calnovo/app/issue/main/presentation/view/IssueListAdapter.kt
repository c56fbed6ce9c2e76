/*
 * Binds Issue items held by LoadingRecyclerAdapter to IssueCompactViewHolder rows and reports taps
 * and long presses to an optional listener, together with the list identifier given at
 * construction. It also supplies the shimmer placeholder setup: the item count comes from a
 * resource integer and each placeholder uses the ghost issue layout. Every bind looks up the row's
 * child views by id with safe calls, so an id absent from the layout is skipped instead of
 * failing.
 */
package com.calnovo.app.issue.main.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.adapter.LoadingRecyclerAdapter
import com.calnovo.app.library.presentation.view.adapter.holder.IssueCompactViewHolder
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toThumbnailUrl
import app.ui.binding.IssueRecyclerItemBinding
import app.issue.model.Issue
import shimmer.ShimmerAdapter

/**
 * Adapter that provides the magazine issues of an issue list.
 */
class IssueListAdapter(
  context: Context?,
  private val mListener: IssueItemListener?,
  private val issueListIdentifier: String,
) : LoadingRecyclerAdapter<Issue, IssueCompactViewHolder>(context, null),
  ShimmerAdapter {

  override val shimmerSpanCount: Int? = null

  /**
   * Both callbacks get the cover ImageView as shared element, the bound issue, the list identifier
   * and the adapter position; this adapter always passes null as entryEvent.
   */
  interface IssueItemListener {

    fun onClickIssueItem(
      sharedElement: View,
      item: Issue,
      issueListIdentifier: String,
      position: Int,
      entryEvent: String?,
    )

    fun onLongClickIssueItem(
      sharedElement: View,
      item: Issue,
      issueListIdentifier: String,
      position: Int,
      entryEvent: String?,
    )
  }

  /**
   * The row is inflated without attaching it to the parent, because the RecyclerView attaches
   * holder views itself.
   */
  override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): IssueCompactViewHolder {
    val binding = IssueRecyclerItemBinding
      .inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      )

    return IssueCompactViewHolder(binding)
  }

  override fun onBindDataViewHolder(issueViewHolder: IssueCompactViewHolder, position: Int) {
    val issueView = getItem(position)
    // Runs on every bind so a recycled row never keeps the selection layer of a previously bound
    // issue.
    configureBulkModeIfSelected(issueViewHolder, issueView)
    // Without a cover, no load is started, so the image left from a previous bind is cleared.
    issueView.coverImage?.let {
      issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)?.let { coverImageView ->
        coverImageView.loadImage(it.toThumbnailUrl())
      }
    }
    if (issueView.coverImage == null) {
      issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)?.setImageDrawable(null)
    }
    issueViewHolder.itemView.findViewById<TextView>(R.id.tv_publication_name)?.text =
      issueView.publicationName
    issueViewHolder.itemView.findViewById<TextView>(R.id.tv_issue_name)?.text =
      issueView.issueName
    // Listeners are set again on each bind so they capture this bind's issue and position; a null
    // listener makes the tap do nothing.
    issueViewHolder.itemView.setOnClickListener {
      mListener?.let {
        val sharedElement = issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
        mListener.onClickIssueItem(sharedElement, issueView, issueListIdentifier, position, null)
      }
    }
    issueViewHolder.itemView.setOnLongClickListener {
      mListener?.let {
        val sharedElement = issueViewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
        mListener.onLongClickIssueItem(
          sharedElement,
          issueView,
          issueListIdentifier,
          position,
          null,
        )
      }
      // Returning true marks the long press as handled, so Android does not also deliver a normal
      // click for it.
      true
    }
  }

  override val shimmerItemAmount: Int get() = context.resources.getInteger(R.integer.list_child_count)

  override val shimmerLayoutId: Int get() = R.layout.issue_item_ghost_mode

  private fun configureBulkModeIfSelected(holder: IssueCompactViewHolder, issue: Issue) {
    val view = holder.itemView.findViewById<View>(R.id.issue_checkable_layer_id)
    // The checkable layer is shown only for issues whose isSelected is true.
    view?.isVisible = issue.isSelected
  }
}
