/*
 * Binds a list of Category items to category_recycler_item rows, each showing a title, an optional
 * image and an accessibility description, and forwards row taps to the click callback. setDataSet
 * keeps the list it is given, not a copy, and redraws every row.
 */
package com.calnovo.app.search.category.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calnovo.app.storefront.domain.model.Category
import com.ten.stereophilemag.R
import com.calnovo.app.base.presentation.adapter.ClearAnimationRecyclerAdapter
import com.calnovo.app.base.presentation.extension.setClickListenerWithDebounce
import com.calnovo.core.presentation.extension.loadImage
import com.calnovo.core.presentation.extension.toUri
import app.ui.holder.SimpleViewHolder

class CategoriesRecyclerAdapter(
    context: Context,
    onItemClickedListener: (View, Category) -> Unit
) : ClearAnimationRecyclerAdapter<SimpleViewHolder>() {

    private var onItemClickedListener: (View, Category) -> Unit = onItemClickedListener
    private val context: Context = context
    private var dataSet: MutableList<Category> = mutableListOf()

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val category = dataSet[position]
        // The click handler is set on every bind because holders are recycled; it passes the title
        // TextView, not the whole row, as the view argument.
        holder.itemView.setClickListenerWithDebounce {
            val animatingView = holder.itemView.findViewById<TextView>(R.id.tv_category_title)
            onItemClickedListener(animatingView, category)
        }
        // The load is skipped when the category has no image or the URI conversion returns null.
        category.image?.toUri()?.also {
            holder.itemView.findViewById<ImageView>(R.id.iv_category_image).loadImage(it)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_category_title).apply {
            text = category.name
            // The description is the name followed directly by the a11y_category_button string.
            contentDescription = "${category.name}${context.getString(R.string.a11y_category_button)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        SimpleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.category_recycler_item, parent, false
                )
        )

    fun setDataSet(dataset: MutableList<Category>) {
        // Later changes to this same list show up in getItemCount, but rows are only redrawn on a
        // notify call.
        this.dataSet = dataset
        notifyDataSetChanged()
    }
}
