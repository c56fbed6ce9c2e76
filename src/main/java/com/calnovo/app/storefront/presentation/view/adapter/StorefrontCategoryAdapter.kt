/*
 * Shows storefront categories in a horizontal RecyclerView, one CategoryViewHolder per entry. Each
 * holder is built on CategoryHorizontalItemBinding. The list it reads is owned and refilled in
 * place by StorefrontAdapter, so the shown rows change only after that adapter calls
 * notifyDataSetChanged. Taps are forwarded to the optional listener together with the row index
 * captured at bind time.
 */
package com.calnovo.app.storefront.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.app.base.presentation.adapter.ClearAnimationRecyclerAdapter
import com.calnovo.app.library.presentation.view.adapter.holder.CategoryViewHolder
import com.calnovo.app.storefront.domain.model.Category
import app.ui.binding.CategoryHorizontalItemBinding

/**
 * Storefront category adapter
 *
 * @property context View Context
 * @property mDataset  Category List for the adapter
 * @property mListener Click listener to be binded with the view
 */
class StorefrontCategoryAdapter(
    private val context: Context,
    private val mDataset: List<Category?>,
    private val mListener: CategoryClickListener?
) : ClearAnimationRecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        // Reads the shared list live, so its size reflects the latest refill.
        return mDataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

            // A null entry yields null here, and item!! below then throws NullPointerException, so
            // the list must hold no nulls.
            val item: Category? = mDataset[i] as? Category

            // Holds because onCreateViewHolder only ever builds CategoryViewHolder.
            val categoryHolder: CategoryViewHolder =
                holder as CategoryViewHolder

            categoryHolder.bind(item!!)

            // Each bind replaces the holder's previous click listener, so a recycled holder
            // reports its new category and index.
            categoryHolder.binding?.root?.setOnClickListener {
                mListener?.onCategoryClickedListener(item, i)
            }

    }

    /**
     * Here i is the view type, which is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
                CategoryHorizontalItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    /**
     * Category Click Listener
     *
     */
    interface CategoryClickListener {
        /**
         * On category clicked listener action
         */
        fun onCategoryClickedListener(category: Category, position: Int)
    }
}
