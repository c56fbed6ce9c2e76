/*
 * Names for starting and ending the shimmer placeholders of a RecyclerView, plus item-animator and
 * ViewPager helpers. All ghost work is forwarded to showAdapterShimmer, showAdapterShimmerOnce,
 * startShimmer and hideShimmer.
 */
package com.calnovo.core.presentation.extension

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** Builds the adapter's ghost grid and keeps it in step with the adapter's data. */
fun RecyclerView.setupRecyclerView() = showAdapterShimmer()

fun RecyclerView.startLoading() = startShimmer()

fun RecyclerView.finishLoading() = hideShimmer()

/** Shows the adapter's ghost placeholders in front of the list. */
fun RecyclerView.showGhostLoading() {
    showAdapterShimmerOnce()
    startShimmer()
}

fun RecyclerView.hideGhostLoading() = hideShimmer()

fun RecyclerView.hideContent() = showGhostLoading()

fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

fun RecyclerView.disableItemAnimations() = disableItemAnimator()

fun ViewPager.addOnPageChangedListener(onPageChanged: (Int) -> Unit) {
    // Only page selection is forwarded; scroll events are ignored, and the listener is never
    // removed here.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    })
}
