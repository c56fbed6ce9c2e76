/*
 * Shows the values of filter options as radio buttons, one per row. A row is checked when its
 * value equals the value of the option selected at construction. Both the list and the selection
 * are fixed for this adapter's lifetime, and tapping a button reports its option to the listener.
 */
package com.calnovo.app.issue.filter.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.ten.stereophilemag.R
import app.ui.binding.FilterOptionViewHolderBinding
import com.calnovo.app.issue.filter.domain.model.FilterOption

class FilterOptionAdapter(
    private val dataset: List<FilterOption>,
    private val selectedOption: FilterOption?,
    private val onFilterChangedListener: (FilterOption) -> Unit
) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(
        holder: FilterOptionViewHolder,
        position: Int
    ) {
        with(dataset[position]) {
            holder.bind(this)
            // When selectedOption is null, the comparison is made against null.
            holder.itemView.findViewById<RadioButton>(R.id.filter_option).isChecked =
                this.value == selectedOption?.value
            // The click listener goes on the radio button rather than the row. The adapter never
            // changes selectedOption itself; it only reports the tapped option.
            holder.itemView.findViewById<RadioButton>(R.id.filter_option).setOnClickListener {
                onFilterChangedListener.invoke(this)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterOptionViewHolder {
        val itemViewBinding: FilterOptionViewHolderBinding = FilterOptionViewHolderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterOptionViewHolder(itemViewBinding)
    }

    class FilterOptionViewHolder(private val itemViewBinding: FilterOptionViewHolderBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        fun bind(item: FilterOption) {
            itemViewBinding.filterOption.text = item.value.displayName
        }
    }
}
