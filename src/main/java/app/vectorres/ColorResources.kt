/*
 * Composable that loads a color resource through the current composition's Context. On API 23 and
 * newer it resolves through ColorResolver with the theme; on older versions it uses the theme-less
 * getColor(id).
 */
package app.vectorres

import android.os.Build
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun loadColor(@ColorRes id: Int): Color {
    val context = LocalContext.current
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
            ColorResolver.resolveColor(context, id)
        else -> Color(context.resources.getColor(id))
    }
}
