/*
 * Each scroll compares the layout manager's item count with the last count seen. Loading is
 * cleared when the count grows and set again after each onLoadMore, so one request goes out per
 * page. The threshold is counted in items and scaled by the span count for grids.
 */
package com.calnovo.app.base.presentation.viewgroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

private const val VISIBLE_THRESHOLD = 5
private const val STARTING_PAGE_INDEX = 0

/**
 * Asks for the next page through [onLoadMore] once the list is scrolled to within a few rows of
 * its end. A page counts as loaded when the item count grows; a shrinking count starts over.
 */
abstract class EndlessRecyclerViewScrollListener private constructor(
    private val layoutManager: RecyclerView.LayoutManager,
    private val visibleThreshold: Int,
) : RecyclerView.OnScrollListener() {

    private var currentPage = STARTING_PAGE_INDEX
    private var previousTotalItemCount = 0
    /**
     * Starts true, so the first arrival of data counts as a finished load rather than as a
     * trigger.
     */
    private var loading = true

    constructor(layoutManager: LinearLayoutManager) : this(layoutManager as RecyclerView.LayoutManager, VISIBLE_THRESHOLD)

    /**
     * Five rows' worth: 3 spans give a threshold of 15 items.
     */
    constructor(layoutManager: GridLayoutManager) :
        this(layoutManager as RecyclerView.LayoutManager, VISIBLE_THRESHOLD * layoutManager.spanCount)

    constructor(layoutManager: StaggeredGridLayoutManager) :
        this(layoutManager as RecyclerView.LayoutManager, VISIBLE_THRESHOLD * layoutManager.spanCount)

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // GridLayoutManager extends LinearLayoutManager, so it takes the second branch; staggered
        // grids use the largest last-visible position across all spans.
        val lastVisibleItemPosition = when (layoutManager) {
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> 0
        }

        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX
            previousTotalItemCount = totalItemCount
            // Only an empty list re-arms loading; a shrink to a non-zero size leaves the flag as
            // it was.
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With a threshold of 5 and 20 items, a last visible position of 16 gives 21 > 20, so page
        // 1 is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    fun resetState() {
        currentPage = STARTING_PAGE_INDEX
        previousTotalItemCount = 0
        loading = true
    }
}
