/*
 * The pixel size is read once at construction; each item then gets the same offset on all four
 * sides.
 */
package com.calnovo.app.base.presentation.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half the given spacing dimension on every side of each item, so neighbouring items end up
 * one full spacing apart in lists and grids alike.
 */
class SpacingItemDecoration(context: Context, @DimenRes spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Integer division: a 9 px dimension gives 4 px, so gaps become 8 px and edge items sit 4 px
     * from the list border.
     */
    private val halfSpacing = context.resources.getDimensionPixelSize(spacing) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
    }
}
