/*
 * Answers from the context's resources and configuration at call time; the reader string helpers
 * accept a null context and then fall back to "phone" and "portrait".
 */
package com.calnovo.sdk.presentation.common.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.calnovo.sdk.R

/**
 * Device and screen queries of the reader.
 */
object UIUtilsSDK {

    /**
     * Read from the zsdk_isTablet resource, which tablet resource folders set to true.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.zsdk_isTablet)

    /**
     * Any orientation other than landscape, including undefined, counts as false.
     */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * "tablet" or "phone", as the reader's pages expect it.
     */
    @JvmStatic
    fun getReaderDeviceType(context: Context?): String =
        if (context != null && isTablet(context)) "tablet" else "phone"

    /**
     * "landscape" or "portrait", as the reader's pages expect it.
     */
    @JvmStatic
    fun getReaderOrientation(context: Context?): String =
        if (context != null && isLandscape(context)) "landscape" else "portrait"

    /**
     * The safe cast skips the call when the service is not an InputMethodManager; flag 0 requests
     * no special hide behaviour.
     */
    @JvmStatic
    fun closeKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
