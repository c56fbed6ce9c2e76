/*
 * Walks down the chain of ContextWrapper base contexts until it reaches an Activity, and returns
 * null when the chain ends without one.
 */
package com.calnovo.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
