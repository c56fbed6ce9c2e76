/*
 * When the fragment is attached, builds a snackbar on its activity's content view, defaulting to
 * two text lines. When detached, returns null.
 */
package com.calnovo.core.presentation.extension

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

fun Fragment.makeFragmentSnackbar(
    message: String,
    duration: Int = Snackbar.LENGTH_LONG,
    maxLine: Int = 2,
    actionText: String? = null,
    listener: View.OnClickListener? = null
): Snackbar? {
    return if (isAdded) {
        activity?.makeSnackbar(message, duration, maxLine, actionText, listener)
    } else {
        null
    }
}
