/*
 * Binds a Category into a horizontal list item, showing its name and, when the mapper returns one,
 * its icon. The name starts with a limit of two lines. Once the text view has a measured width,
 * the limit drops to one if the name's first word is wider than the view. If there is no width
 * yet, a global-layout listener repeats the check after each layout and removes itself once the
 * check succeeds.
 */
package com.calnovo.app.library.presentation.view.adapter.holder

import android.view.ViewTreeObserver
import android.widget.TextView
import app.ui.binding.CategoryHorizontalItemBinding
import com.calnovo.app.storefront.domain.model.Category
import com.calnovo.app.base.presentation.mapper.CategoryIconMapper

class CategoryViewHolder(val binding: CategoryHorizontalItemBinding) : LibraryItemViewHolder(binding.root) {

    /**
     * @return true if manage was successful
     */
    private fun manageNameLines(view: TextView, textCategoryComplete: String): Boolean {
        var manageWasSuccessful = false
        // Before the first layout measuredWidth is 0, so nothing can be decided; returning false
        // tells bind to retry after layout.
        if (view.measuredWidth > 0) {
            // Acts only while the limit is the 2 that bind sets; any other limit also reports
            // false.
            if (view.maxLines == 2) {
                val firstWordOfName = textCategoryComplete.split(" ")[0]
                val widthOfFirstWord = view.paint.measureText(firstWordOfName)
                // Example: in a view 150px wide, a first word measuring 180px gives 1 line, and
                // one measuring 120px gives 2.
                view.maxLines = if (widthOfFirstWord > view.measuredWidth) {
                    1
                } else {
                    2
                }
                manageWasSuccessful = true
            }
        }
        return manageWasSuccessful
    }

    /**
     * set the item property
     * @param category
     *        The [Category] associated with this holder
     */
    fun bind(category: Category) {
        binding.tvCategory.run {
            text = category.name
            // Holders are reused, so this resets the limit that an earlier bind may have lowered
            // to 1; manageNameLines also needs it to be 2.
            maxLines = 2
            if (!manageNameLines(this, category.name)) {
                binding.tvCategory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (manageNameLines(binding.tvCategory, category.name)) {
                            // The listener is removed only after a successful check, so it keeps
                            // firing on each layout until a non-zero width appears.
                            binding.tvCategory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            }
        }
        CategoryIconMapper.getCategoryIcon(category.id)?.let {
            binding.categoryIcon.setImageResource(it)
        }
    }
}
