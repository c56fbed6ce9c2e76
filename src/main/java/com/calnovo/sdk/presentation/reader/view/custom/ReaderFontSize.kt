/*
 * Eleven text scales, in steps of 0.1 from 0.5 to 1.5, stored as floats.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * Text size steps of the text reader; value is the scale applied to the story text (S6 is the
 * normal size) and what the preferences store.
 */
enum class ReaderFontSize(val value: Float) {
    /**
     * Stored values are matched exactly against these floats, so an unlisted value such as 1.25f
     * falls back to S6.
     */
    S1(0.5f),
    S2(0.6f),
    S3(0.7f),
    S4(0.8f),
    S5(0.9f),
    S6(1.0f),
    S7(1.1f),
    S8(1.2f),
    S9(1.3f),
    S10(1.4f),
    S11(1.5f)
}

/**
 * Maps a stored value back to its size; an unknown value gives the normal size S6.
 */
fun getReaderFontSize(value: Float): ReaderFontSize =
    ReaderFontSize.values().firstOrNull { it.value == value } ?: ReaderFontSize.S6
