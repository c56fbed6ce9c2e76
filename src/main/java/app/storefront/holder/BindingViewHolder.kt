/*
 * Plain RecyclerView holder that exposes its StorefrontListBinding to callers.
 */
package app.storefront.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StorefrontListBinding

class BindingViewHolder(val binding: StorefrontListBinding) : RecyclerView.ViewHolder(binding.root)
