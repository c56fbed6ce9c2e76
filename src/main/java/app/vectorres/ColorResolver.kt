/*
 * Resolves a color resource against the context's theme using the getColor(id, theme) overload
 * that needs API 23 (M). DoNotInline keeps this call inside this separate object.
 */
package app.vectorres

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.Color

internal object ColorResolver {
    @RequiresApi(Build.VERSION_CODES.M)
    @DoNotInline
    fun resolveColor(context: Context, @ColorRes id: Int): Color {
        val theme = context.theme
        return Color(context.resources.getColor(id, theme))
    }
}
