/*
 * Builds a shimmer placeholder grid and inserts it into the RecyclerView's grandparent, just
 * before the RecyclerView's parent, then cross-fades between the list and that grid. State is kept
 * in view tags: currentLayoutView holds the inflated layout id, shimmer_view holds the container
 * and isShimmerVisible holds the visibility flag. A grid must be built first through
 * showShimmerGrid or the adapter helpers; until then startShimmer and hideShimmer find no
 * container and do nothing. The code requires the parent and the grandparent to be ViewGroups.
 */
package com.calnovo.core.presentation.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import shimmer.ShimmerAdapter
import io.supercharge.shimmerlayout.ShimmerLayout
import com.ten.stereophilemag.R

fun RecyclerView.showShimmerGrid(
    layoutId: Int,
    amountOfItems: Int,
    spanCount: Int?
) {
    inflateShimmerGrid(layoutId, amountOfItems, spanCount)
}

private fun RecyclerView.inflateShimmerGrid(
    @LayoutRes layoutId: Int,
    amountOfItems: Int,
    spanCount: Int?
) {
    // The grid is rebuilt only when the layout id differs from the recorded one, so repeat calls
    // with the same id do nothing. Any earlier container is removed first.
    if (getTag(R.id.currentLayoutView) != layoutId) {
        removeShimmer()
        val inflater = LayoutInflater.from(context)
        // The grandparent is passed only to resolve layout params and the view is not attached. It
        // then copies the parent's layout params and the list's padding so it fills the same area.
        val shimmerContainer = inflater.inflate(
            R.layout.shimmer_grid_layout,
            (parent.parent as ViewGroup),
            false
        ) as ShimmerLayout
        shimmerContainer.layoutParams = (parent as ViewGroup).layoutParams
        shimmerContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Inserting at the parent's index places the container directly before the parent.
        // removeShimmer relies on that position.
        val indexParent = (parent.parent as ViewGroup).indexOfChild(parent as ViewGroup)
        (parent.parent as ViewGroup).addView(shimmerContainer, indexParent)
        alpha = 1f
        val shimmer = shimmerContainer.findViewById<GridLayout>(R.id.shimmer_grid)
        // An explicit spanCount wins. GridLayoutManager is checked before LinearLayoutManager
        // because it is a subclass of it. Any other layout manager, or none at all, gives one
        // column.
        shimmer.columnCount = spanCount ?: layoutManager?.let {
            when {
                GridLayoutManager::class.java.isAssignableFrom(it.javaClass) -> {
                    (it as GridLayoutManager).spanCount
                }
                LinearLayoutManager::class.java.isAssignableFrom(it.javaClass) -> 1
                StaggeredGridLayoutManager::class.java.isAssignableFrom(it.javaClass) -> {
                    (it as StaggeredGridLayoutManager).spanCount
                }
                else -> 1
            }
        } ?: 1
        // Rows are the item count divided by the columns, rounded up. For example, 10 items over 3
        // columns gives ceil(3.33) = 4 rows.
        shimmer.rowCount =
            kotlin.math.ceil(amountOfItems.toDouble().div(shimmer.columnCount)).toInt()
        // Horizontal orientation fills each row across its columns before moving to the next row.
        shimmer.orientation = GridLayout.HORIZONTAL
        // Reassigning the layout params makes the grid request a new layout with the new counts.
        shimmer.layoutParams = shimmer.layoutParams
        for (i in 0 until amountOfItems) {
            // With a non-null parent, inflate attaches each copy straight into the grid.
            inflater.inflate(layoutId, shimmer)
        }
        setTag(R.id.currentLayoutView, layoutId)
        setShimmerLayout(shimmerContainer)
    }
}

fun RecyclerView.getShimmerLayout(): ShimmerLayout? = getTag(R.id.shimmer_view) as? ShimmerLayout

fun RecyclerView.setShimmerLayout(value: ShimmerLayout?) {
    setTag(R.id.shimmer_view, value)
}

fun RecyclerView.startShimmer() {
    getShimmerLayout()?.let { shimmerLayout ->
        if (getTag(R.id.isShimmerVisible) != true) {
            setTag(R.id.isShimmerVisible, true)
            fadeOut()
            shimmerLayout.startShimmerAnimation()
            shimmerLayout.fadeIn()
        }
    }
}

fun RecyclerView.hideShimmer() {
    getShimmerLayout()?.let { shimmerLayout ->
        if (getTag(R.id.isShimmerVisible) == true) {
            setTag(R.id.isShimmerVisible, false)
            fadeIn()
            // The shimmer animation only stops once the fade-out ends normally. If a later fade
            // cancels it, the shimmer keeps running.
            shimmerLayout.fadeOut(
                endAction = { shimmerLayout.stopShimmerAnimation() }
            )
        }
    }
}

private fun RecyclerView.removeShimmer() {
    getShimmerLayout()?.let { shimmerLayout ->
        // The shimmer container was inserted right before the RecyclerView's parent
        (parent.parent as ViewGroup).removeViewAt(
            (parent.parent as ViewGroup).indexOfChild(parent as ViewGroup) - 1
        )
        setShimmerLayout(null)
    }
}

/**
 * Builds the grid once without watching the adapter. Having no adapter does nothing; an adapter
 * that is not a ShimmerAdapter throws.
 */
fun RecyclerView.showAdapterShimmerOnce() {
    this.adapter?.let { adapter ->
        if (adapter is ShimmerAdapter) {
            showShimmerGrid(
                adapter.shimmerLayoutId,
                adapter.shimmerItemAmount,
                adapter.shimmerSpanCount
            )
        } else {
            throw ClassCastException(
                "Adapter $adapter needs to implement ShimmerAdapter in order to use a Shimmer"
            )
        }
    }
}

fun RecyclerView.showAdapterShimmer() {
    this.adapter?.let { adapter ->
        if (adapter is ShimmerAdapter) {
            // Each call registers one more observer on the adapter.
            observeAdapterChanges(this)
            showShimmerGrid(
                adapter.shimmerLayoutId,
                adapter.shimmerItemAmount,
                adapter.shimmerSpanCount
            )
        } else {
            throw ClassCastException(
                "Adapter $adapter needs to implement ShimmerAdapter in order to use a Shimmer"
            )
        }
    }
}

private fun observeAdapterChanges(recyclerView: RecyclerView) {
    recyclerView.adapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Only full change notifications are handled here, not item-range ones. The grid
            // rebuild does nothing while the layout id is unchanged, and the shimmer is then
            // hidden to reveal the data.
            override fun onChanged() {
                super.onChanged()
                (recyclerView.adapter!! as ShimmerAdapter).let { shimmerAdapter ->
                    recyclerView.showShimmerGrid(
                        shimmerAdapter.shimmerLayoutId,
                        shimmerAdapter.shimmerItemAmount,
                        shimmerAdapter.shimmerSpanCount
                    )
                }
                recyclerView.hideShimmer()
            }
        })
}
