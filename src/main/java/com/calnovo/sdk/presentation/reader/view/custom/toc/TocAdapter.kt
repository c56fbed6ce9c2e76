/*
 * Binds each TocStoryView of a fixed list to a row and passes a tapped story to the listener. The
 * text colour of all three fields follows readerTheme; the ReaderThemeContract callbacks change it
 * and rebind every row through setTheme. The list itself never changes after construction.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

/**
 * Rows of the table of contents: section, title and intro of each story, coloured for the reader
 * theme.
 */
internal class TocAdapter(
    private val stories: List<TocStoryView>,
    private var readerTheme: ReaderTheme,
    private val listener: OnClickItemListener
) : RecyclerView.Adapter<TocAdapter.ViewHolder>(), ReaderThemeContract {

    /**
     * Finds the three text views once per row, so binding does not search the view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvSection: TextView = view.findViewById(R.id.story_section)
        val tvTitle: TextView = view.findViewById(R.id.story_title)
        val tvIntro: TextView = view.findViewById(R.id.story_excerpt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.zsdk_toc_story_item, parent, false)
    )

    override fun getItemCount() = stories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val story = stories[position]
        // A null or empty section gets empty text and a hidden view, so a recycled row never shows
        // the previous story's section.
        holder.tvSection.text = story.section.orEmpty()
        holder.tvSection.visibility = if (story.section.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvTitle.text = story.title
        // Same rule as the section: the intro is hidden when null or empty.
        holder.tvIntro.text = story.intro.orEmpty()
        holder.tvIntro.visibility = if (story.intro.isNullOrEmpty()) View.GONE else View.VISIBLE
        // LIGHT maps to black, SEPIA to its own colour, and GREY and DARK to white; the when
        // covers every constant, so a new theme does not compile until it gets a colour here.
        val textColor = ContextCompat.getColor(
            holder.itemView.context,
            when (readerTheme) {
                ReaderTheme.LIGHT -> android.R.color.black
                ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
                ReaderTheme.GREY, ReaderTheme.DARK -> android.R.color.white
            }
        )
        holder.tvSection.setTextColor(textColor)
        holder.tvTitle.setTextColor(textColor)
        holder.tvIntro.setTextColor(textColor)
        // Set again on every bind so a reused row reports the story it shows now.
        holder.itemView.setOnClickListener { listener.onClick(story) }
    }

    private fun setTheme(theme: ReaderTheme) {
        readerTheme = theme
        // Every row is rebound, because each row's colour depends on the theme.
        notifyDataSetChanged()
    }

    override fun onLightThemeSelected() = setTheme(ReaderTheme.LIGHT)

    override fun onSepiaThemeSelected() = setTheme(ReaderTheme.SEPIA)

    override fun onGreyThemeSelected() = setTheme(ReaderTheme.GREY)

    override fun onDarkThemeSelected() = setTheme(ReaderTheme.DARK)

    interface OnClickItemListener {
        fun onClick(storyView: TocStoryView)
    }
}
