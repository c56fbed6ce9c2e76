/*
 * Reads the system screen brightness and applies a per-window brightness, both on a 0..255 scale.
 * Manual mode returns the stored integer directly. Adaptive mode maps the -1..1 adjustment
 * linearly onto 0..255, and any SettingNotFoundException falls back to 125.
 */
package com.calnovo.sdk.presentation

import android.app.Activity
import android.provider.Settings
import android.provider.Settings.SettingNotFoundException
import android.provider.Settings.System.SCREEN_BRIGHTNESS
import android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE

/**
 * Returns the screen brightness in the 0..255 range, or 125 when the setting is not available.
 */
fun Activity.getScreenBrightness(): Int = try {
    // A brightness mode of 0 is the manual mode.
    if (Settings.System.getInt(applicationContext.contentResolver, SCREEN_BRIGHTNESS_MODE) == 0)
        Settings.System.getInt(applicationContext.contentResolver, SCREEN_BRIGHTNESS)
    else Settings.System.getFloat(applicationContext.contentResolver, ADAPTIVE_BRIGHTNESS)
        .scaleValueInRange(
            from = MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
            to = MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE,
            min = MIN_BRIGHTNESS_SCREEN_VALUE,
            max = MAX_BRIGHTNESS_SCREEN_VALUE
        ).toInt()
} catch (exception: SettingNotFoundException) {
    125
}

/**
 * Integer divided by a Float gives the window's fraction. For example, 128 becomes about 0.502.
 * Assigning attributes back makes the window apply the change.
 */
fun Activity.setScreenBrightness(value: Int) {
    window.attributes =
        window.attributes.apply { screenBrightness = value / MAX_BRIGHTNESS_SCREEN_VALUE }
}

/**
 * Linear map of from..to onto min..max. For example, 0.5 gives 0 + 255 × 1.5 / 2 = 191.25, which
 * toInt truncates to 191. The ends -1 and 1 map to 0 and 255.
 */
private fun Float.scaleValueInRange(from: Float, to: Float, min: Float, max: Float) =
    min + (max - min) * (this - from) / (to - from)

const val ADAPTIVE_BRIGHTNESS = "screen_auto_brightness_adj"
const val MIN_BRIGHTNESS_SCREEN_VALUE = 0f
const val MAX_BRIGHTNESS_SCREEN_VALUE = 255f
const val MIN_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = -1f
const val MAX_BRIGHTNESS_SCREEN_ADAPTIVE_VALUE = 1f
