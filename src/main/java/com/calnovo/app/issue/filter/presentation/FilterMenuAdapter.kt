/*
 * Shows filter options as menu rows in a RecyclerView, each with its type name, the chosen value's
 * display name and, for some types, an icon. refreshMenuOptions replaces the whole list, sorted by
 * type, and redraws every row. Tapping a row passes that row's option to the listener given at
 * construction.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.sdk.R
import app.ui.binding.FilterMenuViewHolderBinding
import com.calnovo.app.issue.filter.domain.model.FilterOption

class FilterMenuAdapter(
    private val onMenuClickedListener: (FilterOption) -> Unit
) : RecyclerView.Adapter<FilterMenuAdapter.FilterMenuViewHolder>() {
    /**
     * Rows are bound by index, so the order of this list is the order on screen.
     */
    val dataset = arrayListOf<FilterOption>()

    override fun getItemCount(): Int = dataset.size

    fun refreshMenuOptions(menuOptionList: List<FilterOption>) {
        dataset.clear()
        // Menu entries are shown ordered by their filter type
        dataset.addAll(menuOptionList.sortedWith(MenuOptionComparator()))
        // The whole list is replaced, so every row is redrawn rather than only the changed ones.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: FilterMenuViewHolder,
        position: Int
    ) {
        with(dataset[position]) {
            holder.bind(this)
            // The listener is set again on each bind because a recycled holder must report the
            // option now at its position, not the one it showed before.
            holder.itemView.setOnClickListener {
                onMenuClickedListener.invoke(this)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterMenuViewHolder {
        val binding = FilterMenuViewHolderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterMenuViewHolder(binding)
    }

    /**
     * Orders by the natural ordering of type. Since sortedWith is stable, options with equal types
     * keep their incoming order.
     */
    class MenuOptionComparator : Comparator<FilterOption> {
        override fun compare(
            o1: FilterOption,
            o2: FilterOption
        ): Int = compareValues(o1.type, o2.type)
    }

    class FilterMenuViewHolder(binding: FilterMenuViewHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val filterMenuTitle = binding.title
        private val filterMenuSelection = binding.selection
        private val filterMenuImage = binding.image

        fun bind(item: FilterOption) {
            filterMenuTitle.text = item.type.name
            filterMenuSelection.text = item.value.displayName
            // Only Category and Language set an icon. Other types leave the image view unchanged.
            when (item.type) {
                FilterType.Category -> filterMenuImage.setImageResource(R.drawable.ic_category)
                FilterType.Language -> filterMenuImage.setImageResource(R.drawable.ic_language)
                else -> {}
            }
        }
    }
}
