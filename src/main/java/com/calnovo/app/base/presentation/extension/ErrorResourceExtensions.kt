/*
 * The resource is looked up by name at runtime.
 */
package com.calnovo.app.base.presentation.extension

import android.content.Context

/**
 * The localised message for a backend error code: the string resource named "error_<code>" when
 * the app defines one, else the message the backend sent.
 */
fun getErrorFromResource(context: Context, code: String, message: String): String {
    val resId = context.resources.getIdentifier("error_$code", "string", context.packageName)
    // getIdentifier returns 0 when no resource has that name, e.g. code "42" with no error_42
    // string.
    return if (resId != 0) context.getString(resId) else message
}
