/*
 * Base adapter that plays the platform fade-in the first time each position is bound, using a
 * high-water mark of the positions already animated.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView

/**
 * Fades each row in the first time it is bound; rows bound again while scrolling back appear
 * without the animation.
 */
abstract class BaseAnimatedRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    abstract val context: Context

    /**
     * Starts at -1 so that position 0 animates; it only grows and is never reset.
     */
    private var lastAnimatedPosition = -1

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Subclasses must call super for the fade to run; e.g. after 0 to 5 are bound, binding 3
        // again skips the fade and binding 6 plays it.
        if (position > lastAnimatedPosition) {
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            lastAnimatedPosition = position
        }
    }
}
