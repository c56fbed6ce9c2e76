/*
 * Reads the configuration's width in dp and maps it to one of three buckets, caching the result
 * for each pair of activity and width.
 */
package windowsize

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.calnovo.app.base.presentation.util.WindowSize

/**
 * The size bucket of the activity's window width (Material breakpoints: below 600dp compact,
 * below 840dp medium, else expanded); recomputed when the configuration changes.
 */
@Composable
fun rememberWindowSizeClass(activity: Activity): WindowSize {
    val widthDp = LocalConfiguration.current.screenWidthDp
    return remember(activity, widthDp) {
        when {
            // Bounds are strict: 599dp is Compact, 600dp and 839dp are Medium, and 840dp is
            // Expanded.
            widthDp < 600 -> WindowSize.Compact
            widthDp < 840 -> WindowSize.Medium
            else -> WindowSize.Expanded
        }
    }
}
