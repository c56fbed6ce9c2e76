/*
 * Visibility setters and checks under several names. hide and gone use GONE, which frees the
 * view's layout space, while invisible keeps that space.
 */
package com.calnovo.core.presentation.extension

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.showView() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.hideView() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Reads only this view's own flag, not its parents' flags.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isDisplayed(): Boolean = isVisible()

fun View.isGone(): Boolean = visibility == View.GONE

fun View.isHidden(): Boolean = isGone()

fun View.rotate(rotationX: Float = this.rotationX, rotationY: Float = this.rotationY) {
    this.rotationX = rotationX
    this.rotationY = rotationY
}
