/*
 * Holder for a storefront category row. The getter reads the nested RecyclerView from the binding
 * on each access.
 */
package app.storefront.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontCategoryViewHolderBinding

class RecyclerViewHolder(val binding: StorefrontCategoryViewHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val recyclerView: RecyclerView get() = binding.recyclerView
}
