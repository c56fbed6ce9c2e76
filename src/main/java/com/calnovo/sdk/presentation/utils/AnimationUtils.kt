/*
 * Slides a view vertically by animating its translationY. The show methods move the view back to 0
 * and make it visible as the motion starts. The hide methods push it away by its own height, up or
 * down, and set it GONE once the motion ends. A show method always returns the view to its resting
 * position from whatever offset it holds, so the direction it moves depends on which hide ran
 * before.
 */
package com.calnovo.sdk.presentation.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

object AnimationUtils {
    @JvmStatic
    fun slideDownFromTop(view: View) {
        // Visibility is set in onAnimationStart so the view appears just as it starts moving back
        // toward 0; the decelerate factor 2 makes it ease into a stop.
        view.animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(2f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
            .start()
    }

    @JvmStatic
    fun slideUpTop(view: View) {
        // Height is read at call time. A view that is not yet laid out has height 0, so it turns
        // GONE without moving. For example, a height of 120 px gives translationY -120, which
        // places the view just above its resting place.
        val value = -view.height.toFloat()
        view.animate()
            .translationY(value)
            .setInterpolator(AccelerateInterpolator(2f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // This runs on end rather than on start so the view stays drawn while it
                    // slides out.
                    view.visibility = View.GONE
                }
            })
            .start()
    }

    @JvmStatic
    fun slideDownBottom(view: View) {
        // A positive offset moves the view down by its own height, for example 120 px below its
        // resting place.
        val value = view.height.toFloat()
        view.animate()
            .translationY(value)
            .setInterpolator(AccelerateInterpolator(2f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
            .start()
    }

    @JvmStatic
    fun slideUpFromBottom(view: View) {
        // From a positive offset left by slideDownBottom, this moves the view up into place.
        view.animate()
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator(2f))
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
            .start()
    }
}
