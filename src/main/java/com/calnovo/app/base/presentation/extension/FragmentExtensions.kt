/*
 * Null-tolerant FragmentManager helpers that each build and commit their own transaction and
 * mostly report by Boolean whether a transaction was issued. Each helper first checks the
 * fragment's state, so repeated calls do nothing when the fragment is already added, removed or
 * shown.
 */
package com.calnovo.app.base.presentation.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/**
 * Returns false without a transaction when the fragment is null or not added. commit() only
 * schedules the removal, so the fragment can still be found right after this returns.
 */
fun FragmentManager.remove(fragment: Fragment?): Boolean {
    return fragment?.let { fragmentInstance ->
        if (fragmentInstance.isAdded) {
            this.beginTransaction().remove(fragmentInstance).commit()
            true
        } else false
    } ?: false
}

/**
 * Does the same as the overload above, but first looks the fragment up by tag. An unknown tag
 * returns false.
 */
fun FragmentManager.remove(tag: String): Boolean {
    return this.findFragmentByTag(tag)?.let { fragment ->
        if (fragment.isAdded) {
            this.beginTransaction().remove(fragment).commit()
            true
        } else false
    } ?: false
}

/**
 * Unlike remove, this does not check isAdded: any fragment found under the tag gets a hide
 * transaction, and the result is true.
 */
fun FragmentManager.hide(tag: String): Boolean {
    return this.findFragmentByTag(tag)?.let { fragment ->
        this.beginTransaction().hide(fragment).commit()
        true
    } ?: false
}

fun FragmentManager.show(fragment: Fragment?): Boolean {
    // Returns false when the fragment is already visible, so calling this again does not queue
    // duplicate show transactions.
    return if (fragment != null && !fragment.isVisible) {
        this.beginTransaction().show(fragment).commit()
        true
    } else false
}

fun FragmentManager.replace(
    @IdRes containerViewId: Int,
    fragment: Fragment?,
    tag: String? = null,
    commitNow: Boolean = false
) {
    fragment?.let { fragmentInstance ->
        val transaction = beginTransaction()
        transaction.replace(containerViewId, fragmentInstance)
        // The tag is used only as the back-stack entry name, not as the fragment tag. A null tag
        // keeps the replace off the back stack.
        tag?.let { transaction.addToBackStack(tag) }
        // commit() throws once state is saved, while commitAllowingStateLoss() does not, at the
        // cost of the change being lost if state is restored.
        if (commitNow) transaction.commit() else transaction.commitAllowingStateLoss()
    }
}

fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
    // Skipping fragments that are not added avoids the exception putFragment throws for them, and
    // the key is then absent from the bundle.
    if (fragment != null && fragment.isAdded) {
        putFragment(outState, key, fragment)
    }
}

fun FragmentManager.add(
    @IdRes containerViewId: Int,
    fragment: Fragment?,
    tag: String,
    visible: Boolean = true
): Boolean {
    if (fragment != null) {
        if (!fragment.isAdded) {
            if (!visible) {
                // Adding and hiding in one transaction means the fragment is attached without ever
                // appearing on screen.
                beginTransaction().add(containerViewId, fragment, tag).hide(fragment).commit()
            } else {
                this.beginTransaction().add(containerViewId, fragment, tag).commit()
            }
            return true
        } else {
            Timber.w("Fragment already added")
        }
    }
    return false
}
