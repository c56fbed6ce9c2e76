/*
 * When there is an adapter and a GridLayoutManager, each child's animation parameters are filled
 * with its row and column; any other setup falls back to the default behaviour.
 */
package com.calnovo.app.base.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that gives its children grid positions for a layout animation, so a
 * gridLayoutAnimation runs cell by cell when the list is laid out under a GridLayoutManager.
 */
class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun attachLayoutAnimationParameters(
        child: View?,
        params: ViewGroup.LayoutParams,
        index: Int,
        count: Int,
    ) {
        val manager = layoutManager
        if (adapter != null && manager is GridLayoutManager) {
            // Existing grid parameters are reused; otherwise new ones are created and stored on
            // the child's layout params.
            val animationParams = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
                ?: GridLayoutAnimationController.AnimationParameters().also {
                    params.layoutAnimationParameters = it
                }
            val columns = manager.spanCount
            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = columns
            // Integer division: 6 children in 3 columns give 2 rows.
            animationParams.rowsCount = count / columns
            // Counting from the last child puts that child in the last column and row. With 6
            // children and 3 columns, index 0 gives inverted 5, column 0 and row 0, while index 5
            // gives column 2 and row 1.
            val invertedIndex = count - 1 - index
            animationParams.column = columns - 1 - invertedIndex % columns
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }
}
