/*
 * Shared base for the search result lists. It holds the data set, click listener and context, and
 * takes the item count from the data set; subclasses create and bind holders, reading dataSet by
 * position.
 */
package com.calnovo.app.search.main.presentation.view.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.calnovo.app.base.presentation.adapter.ClearAnimationRecyclerAdapter

abstract class SearchBaseListAdapter<T>(
    private val context: Context,
    protected var dataSet: List<T>,
    protected var onClickItemListener: SearchAdapterListener<T>
) : ClearAnimationRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataSet.count()

    override fun getContext(): Context = context

    interface SearchAdapterListener<T> {
        /**
         * adapterPosition is the position captured when the row was bound.
         */
        fun onClick(view: View, item: T, adapterPosition: Int)
    }
}
