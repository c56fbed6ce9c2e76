/*
 * Fragments reach the host's layout and bar visibility through these three calls; the bar methods
 * return nothing.
 */
package com.calnovo.app.base.presentation.listeners

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Implemented by a host activity whose coordinator layout anchors its fragments' snackbars, and
 * whose top bars can be hidden and shown again.
 */
interface MainCoordinatorLayoutListener {
    fun getCoordinatorLayout(): CoordinatorLayout

    fun hideBars()

    fun showBars()
}
