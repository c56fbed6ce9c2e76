/*
 * Equality and hashing follow the current referent, read with get().
 */
package com.calnovo.sdk.presentation.common.util

import java.lang.ref.WeakReference

/**
 * A weak reference that equals another one holding the same referent, so lists of them can be
 * searched for a given object.
 */
class WeakRefWithEquals<T>(referent: T) : WeakReference<T>(referent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeakRefWithEquals<*>) return false
        // Two cleared references both return null, so they compare equal.
        return get() == other.get()
    }

    /**
     * A cleared reference hashes to 0, so its hash can change after its referent is collected.
     */
    override fun hashCode(): Int = get()?.hashCode() ?: 0
}
