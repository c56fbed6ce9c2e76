/*
 * A frame that stacks a spinning bar and a horizontal bar and shows at most one of them, depending
 * on a private state. Only the set methods change that state, and the single internal click
 * handler reads it to choose which listener callback to call. The horizontal bar itself holds the
 * progress value, so the value survives state changes.
 */
package com.calnovo.app.library.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Download button of a library issue: idle, indeterminate (download starting), determinate
 * (download progress, 0 to 100) or finished. A click reports the action that fits the state:
 * idle asks to download, a running download asks to cancel, a finished one reports the finish.
 */
class DownloadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DownloadProgressButtonListener {
        fun onIdleButtonClick(view: View?)
        fun onCancelButtonClick(view: View?)
        fun onFinishButtonClick(view: View?)
    }

    /**
     * FINISH, like IDLE, hides both bars; the two differ only in the callback a click sends.
     */
    private enum class State { IDLE, INDETERMINATE, DETERMINATE, FINISH }

    private var state = State.IDLE
    private var listener: DownloadProgressButtonListener? = null

    private val indeterminateBar = ProgressBar(context).apply { isIndeterminate = true }
    private val determinateBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            isIndeterminate = false
            max = MAX_PROGRESS
        }

    init {
        addView(indeterminateBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(determinateBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Installed through super so the class's own setOnClickListener overload, which takes the
        // listener interface, stays separate; calling the View overload from outside replaces this
        // dispatch.
        super.setOnClickListener { view ->
            when (state) {
                State.IDLE -> listener?.onIdleButtonClick(view)
                State.INDETERMINATE, State.DETERMINATE -> listener?.onCancelButtonClick(view)
                State.FINISH -> listener?.onFinishButtonClick(view)
            }
        }
        // Both bars stay hidden until a caller picks another state.
        setIdle()
    }

    fun setOnClickListener(listener: DownloadProgressButtonListener?) {
        this.listener = listener
    }

    fun setIdle() = showState(State.IDLE)

    fun setIndeterminate() = showState(State.INDETERMINATE)

    fun setDeterminate() = showState(State.DETERMINATE)

    fun setFinish() = showState(State.FINISH)

    /**
     * Percent from 0 to 100; values outside are clamped.
     */
    fun setProgress(progress: Float) {
        // The value is clamped and then truncated: 45.7 shows 45, 150 shows 100 and -5 shows 0.
        determinateBar.progress = progress.coerceIn(0F, MAX_PROGRESS.toFloat()).toInt()
    }

    /**
     * Returns the stored whole number, so after setProgress(45.7F) this gives 45.0.
     */
    fun getProgress(): Float = determinateBar.progress.toFloat()

    private fun showState(newState: State) {
        state = newState
        indeterminateBar.visibility = if (newState == State.INDETERMINATE) View.VISIBLE else View.GONE
        determinateBar.visibility = if (newState == State.DETERMINATE) View.VISIBLE else View.GONE
    }

    private companion object {
        const val MAX_PROGRESS = 100
    }
}
