/*
 * Holds the views of one story row so the adapter can fill them without searching the row again.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R

/**
 * Row of a page's story list: thumbnail, title, intro and page range.
 */
class StoryOnPageViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * Each view is looked up once, when the holder is created, and is then reused on every bind.
     */
    val tvTitle: TextView = rootView.findViewById(R.id.tv_title)
    val tvIntro: TextView = rootView.findViewById(R.id.tv_intro)
    val tvPageNumber: TextView = rootView.findViewById(R.id.tv_page_number)
    val ivStoryImage: ImageView = rootView.findViewById(R.id.iv_story_image)
}
