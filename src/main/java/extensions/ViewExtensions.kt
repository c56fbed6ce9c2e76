/*
 * Small Activity and TextView helpers for dialog rotation handling and partial bold text.
 */
package extensions

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.calnovo.core.presentation.extension.isTablet

/**
 * Shows the current text with the first occurrence of [substring] in bold; text without it is
 * left as it is.
 */
fun TextView.setTextViewWithSubstringBold(substring: String) {
    // Null text becomes empty, and toString drops any spans the text already had.
    val current = text?.toString().orEmpty()
    val start = current.indexOf(substring)
    // Without the empty check, indexOf would return 0 for "" and set an empty span. For example,
    // "Hello World" with "World" gives start 6, so characters 6 to 11 are bold.
    if (substring.isEmpty() || start < 0) return
    text = SpannableString(current).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Keeps the screen in its current orientation while a dialog is shown. */
fun Activity.blockRotation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}

/** Phones stay in portrait, as every screen of the app; tablets rotate freely again. */
fun Activity.restoreRotation() {
    // isTablet decides between free rotation and a forced portrait orientation.
    requestedOrientation = if (isTablet()) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
