/*
 * Binds story items on a page through the base adapter, which receives the stories and a column
 * and row count. On top of that it adds a click handler that passes the story id and the row view
 * to the listener.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.StoryOnPageViewHolder
import com.calnovo.sdk.presentation.reader.view.custom.OnClickStoryItemListener

class StoriesAvailableOnPageAdapter(private val adapterContext: Context, stories: ArrayList<StoriesAvailableOnPageViewItem>,
                                    columnCount: Int, rowCount: Int, private val onClickStoryItemListener: OnClickStoryItemListener?) :
        BaseStoriesAvailableOnPageAdapter(stories,columnCount,rowCount)
{

    companion object {
        private val TAG = StoriesAvailableOnPageAdapter::class.java.simpleName
    }

    /**
     * Supplies the constructor's context to the base class.
     */
    override val context: Context
        get() = adapterContext

    /**
     * Each entry is cast to StoriesAvailableOnPageViewItem, so the list must hold only that type
     * or binding throws ClassCastException. With a null listener, clicks do nothing.
     */
    override fun onBindViewHolder(holder: StoryOnPageViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        val item = dataset[position] as StoriesAvailableOnPageViewItem
        holder.rootView.setOnClickListener { onClickStoryItemListener?.onClickStoryItem(item.storyId, holder.rootView) }
    }

}
