/*
 * Image view that plays a shrink-and-fade animation and hides itself again when the animation ends
 * or is stopped.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows a snapshot of the page shrinking into the bookmarks button when a bookmark is added.
 */
class BookmarkAnimationView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        visibility = GONE
    }

    /**
     * Starts from the page's full size and ends hidden at the bottom.
     */
    fun play() {
        visibility = VISIBLE
        // Scale and alpha are reset first, so a replay after an interrupted run still starts from
        // full size.
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        // Runs for 600 ms, in which the view scales to 0 and fades to transparent.
        animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction { visibility = GONE }
            .start()
    }

    fun stop() {
        animate().cancel()
        // A cancelled animator does not run its end action, so the view is hidden here explicitly.
        clearAnimation()
        visibility = GONE
    }

    companion object {
        private const val ANIMATION_DURATION = 600L
    }
}
