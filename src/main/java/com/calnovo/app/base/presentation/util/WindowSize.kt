/*
 * Three window size classes, with a shortcut check for the compact one.
 */
package com.calnovo.app.base.presentation.util

enum class WindowSize {
    Compact,
    Medium,
    Expanded;

    fun isCompact() = this == Compact
}
