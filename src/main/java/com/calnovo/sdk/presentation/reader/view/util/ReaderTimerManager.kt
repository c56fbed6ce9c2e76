/*
 * A stopwatch that runs from construction: pause folds the open span into accumulated and closes
 * it, resume opens a new span only when none is open, and get adds any open span to the total.
 */
package com.calnovo.sdk.presentation.reader.view.util

/**
 * Counts the time spent reading: time between pause and resume is left out.
 */
class ReaderTimerManager {
    private var accumulated = 0L
    private var resumedAt: Long? = System.currentTimeMillis()

    var isCountDownEventSent: Boolean = false
        private set

    fun pause() {
        // Example: a span opened at 1000 ms and paused at 4000 ms adds 3000; a repeated pause
        // finds resumedAt null and adds nothing.
        resumedAt?.let { accumulated += System.currentTimeMillis() - it }
        resumedAt = null
    }

    fun resume() {
        if (resumedAt == null) {
            resumedAt = System.currentTimeMillis()
        }
    }

    /**
     * Reading time so far, in milliseconds.
     */
    fun get(): Long = accumulated + (resumedAt?.let { System.currentTimeMillis() - it } ?: 0L)

    /**
     * Starts counting again from zero, keeping whether the timer is paused.
     */
    fun reset() {
        accumulated = 0L
        if (resumedAt != null) resumedAt = System.currentTimeMillis()
    }

    /**
     * A one-way flag: nothing here clears it, and reset leaves it set.
     */
    fun countDownEventSent() {
        isCountDownEventSent = true
    }
}
