/*
 * Wraps an Android Context to start activities, resolve formatted string resources and check
 * whether a package is installed. The context is a protected var, so subclasses can replace it.
 */
package com.calnovo.core.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat

open class ContextHelper (
    protected var context: Context
) {

    fun startActivity(intent: Intent, bundle: Bundle? = null) {
        ContextCompat.startActivity(context, intent, bundle)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // Flag 0 asks for no extra package details, because only whether the lookup throws
            // matters here.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
    }
}
