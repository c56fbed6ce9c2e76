/*
 * Five fixed speed factors in ascending order; next depends on that declaration order.
 */
package com.calnovo.sdk.tts.presentation.model

/**
 * Playback speeds of the article player; next cycles through them and wraps to the slowest.
 */
enum class Speed(val speed: Float) {
    Slow(0.75f),
    Normal(1.0f),
    Fast(1.25f),
    Faster(1.5f),
    Fastest(2.0f);

    /**
     * Fastest has ordinal 4, so (4 + 1) % 5 = 0 gives Slow.
     */
    val next: Speed
        get() = values()[(ordinal + 1) % values().size]
}
