/*
 * Fade helpers on ViewPropertyAnimator plus a helper that plays an animation resource. Each fade
 * cancels the view's running property animation first, so fadeIn and fadeOut can interrupt each
 * other. Optional lambdas are wrapped as Runnables, or passed as null when absent.
 */
package com.calnovo.core.presentation.extension

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils

private const val ANIMATION_DURATION = 222L

fun View.fadeIn(
    duration: Long = ANIMATION_DURATION,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null
) {
    // A cancelled animation does not run its end action. An interrupted fade therefore skips its
    // endAction, such as hideShimmer stopping the shimmer.
    animate().cancel()
    // Only alpha changes, from its current value up to 1 over 222 ms by default; visibility is
    // left untouched.
    animate()
        .alpha(1f)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withStartAction(runFadeInStartAction(startAction))
        .withEndAction(runFadeInEndAction(endAction))
        .start()
}

private fun runFadeInStartAction(startAction: (() -> Unit)?): Runnable? {
    return if (startAction != null) {
        // A null Runnable means the animator runs no action at that point.
        Runnable { startAction.invoke() }
    } else null
}

private fun runFadeInEndAction(endAction: (() -> Unit)?): Runnable? {
    return if (endAction != null) {
        Runnable { endAction.invoke() }
    } else null
}

fun View.fadeOut(
    duration: Long = ANIMATION_DURATION,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null
) {
    animate().cancel()
    // Animates alpha to 0 and leaves visibility as it is, so the view still takes up layout space.
    animate()
        .alpha(0f)
        .setDuration(duration)
        .setInterpolator(AccelerateInterpolator())
        .withStartAction(runFadeOutStartAction(startAction))
        .withEndAction(runFadeOutEndAction(endAction))
        .start()
}

private fun runFadeOutStartAction(startAction: (() -> Unit)?): Runnable? {
    return startAction?.let {
        Runnable { startAction() }
    }
}

private fun runFadeOutEndAction(endAction: (() -> Unit)?): Runnable? {
    return if (endAction != null) {
        Runnable { endAction.invoke() }
    } else {
        null
    }
}

fun View.animateView(
    context: Context,
    animResId: Int,
    hideView: Boolean = false,
    showView: Boolean = false,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
    duration: Long? = null
) {
    val anim = AnimationUtils.loadAnimation(context, animResId)
    if (duration != null) {
        // Without a duration, the one defined in the animation resource is kept.
        anim.duration = duration
    }
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            endAction?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            startAction?.invoke()
        }
    })
    // hide and show run right after the animation starts, not when it ends. If both flags are
    // true, hide runs first and then show.
    startAnimation(anim)
    if (hideView) {
        hide()
    }
    if (showView) {
        show()
    }
}
