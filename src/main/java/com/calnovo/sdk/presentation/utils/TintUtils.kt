/*
 * Loads a drawable and tints it with a color resource or, if colorId is not one, with colorId as a
 * raw color. It returns the wrapped drawable, or null when the drawable can't be loaded.
 */
package com.calnovo.sdk.presentation.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import androidx.appcompat.content.res.AppCompatResources

class TintUtils {
    fun tintIcon(context: Context, drawableId: Int, colorId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, drawableId)?.let {
            val icon = DrawableCompat.wrap(it)
            // This starts as the raw argument so the value is kept when the lookup below throws.
            var finalColor = colorId
            try {
                finalColor = ContextCompat.getColor(context, colorId)
            } catch (e: Resources.NotFoundException) {
                // not a color resource: the value is used as the color itself
            }

            DrawableCompat.setTint(it, finalColor)
            icon
        }
    }
}
