/*
 * Shows Issue search results as compact cover cards, one IssueCompactViewHolder per row.
 * onCreateViewHolder inflates each row. onBindViewHolder looks up the issue by position and fills
 * in the cover, the names, the click handler and the accessibility label. Clicks go to the
 * listener held by SearchBaseListAdapter.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ten.stereophilemag.R
import com.calnovo.app.library.presentation.view.adapter.holder.IssueCompactViewHolder
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toImageUrl

import app.ui.binding.IssueRecyclerItemBinding
import app.issue.model.Issue

class PublicationsListAdapter(
    context: Context,
    dataSet: List<Issue>,
    onClickItemListener: SearchAdapterListener<Issue>
) : SearchBaseListAdapter<Issue>(context, dataSet, onClickItemListener) {

    private fun bindIssueViewHolder(holder: IssueCompactViewHolder, issue: Issue, position: Int) =
        with(holder) {
            // Cover is loaded only when present; otherwise ivCover is cleared.
            issue.coverImage?.let { cover ->
                viewBinding.ivCover.loadImage(cover.toImageUrl())
            }
            // Recycled holders keep the previous row's image, so without this clear a coverless
            // issue would show an earlier issue's cover.
            if (issue.coverImage == null) viewBinding.ivCover.setImageDrawable(null)
            viewBinding.publicationName.text = issue.publicationName
            viewBinding.issueName.text = issue.issueName

            holder.itemView.setOnClickListener {
                // The cover ImageView, not the whole row, is passed as the clicked view, together
                // with the position captured at bind time.
                onClickItemListener.onClick(holder.viewBinding.ivCover, issue, position)
            }

            // The accessibility label is built from the same publication and issue names shown on
            // the card.
            holder.itemView.contentDescription =
                getContext().getString(
                    R.string.a11y_list_issue_card, issue.publicationName, issue.issueName)
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val issue = dataSet[position]
        // The cast holds because onCreateViewHolder below builds only IssueCompactViewHolder rows.
        bindIssueViewHolder(viewHolder as IssueCompactViewHolder, issue, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        IssueCompactViewHolder(IssueRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
