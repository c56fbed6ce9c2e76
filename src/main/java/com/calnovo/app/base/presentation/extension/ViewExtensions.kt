/*
 * View, Group and Context helpers for debounced clicks, alpha fades and tinted drawables.
 */
package com.calnovo.app.base.presentation.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

inline fun View.setClickListenerWithDebounce(
        debounceTime: Long = 600L,
        crossinline action: () -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener instance keeps its own timestamp, so debouncing applies per view.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignored clicks do not update lastClickTime. With 600 ms, a click at 1000 runs, one
            // at 1300 is dropped, and one at about 1650 runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun Group.setOnClickListeners(listener: View.OnClickListener?) {
    // Each referenced id is looked up from the root view, and ids not found are silently skipped.
    referencedIds?.forEach {
        rootView.findViewById<View>(it)?.setOnClickListener(listener)
    }
}

fun View.startAlphaAnimation(
    duration: Long,
    fadeType: Int
) {
    // A fadeType of 0 fades in, and any other value fades out.
    val alphaAnimation = when (fadeType) {
        0 -> AlphaAnimation(0f, 1f)
        else -> AlphaAnimation(1f, 0f)
    }
    alphaAnimation.apply {
        this.duration = duration
        // This keeps the final alpha after the animation ends, so a faded-out view stays
        // invisible.
        fillAfter = true
    }
    startAnimation(alphaAnimation)
}

fun Context.tintIcon(
    @DrawableRes iconRes: Int,
    @ColorRes colorRes: Int
): Drawable? = AppCompatResources.getDrawable(this, iconRes)?.let { icon ->
    val wrapped = DrawableCompat.wrap(icon)
    // Returns null when the drawable resource cannot be resolved.
    DrawableCompat.setTint(icon, ContextCompat.getColor(this, colorRes))
    wrapped
}
