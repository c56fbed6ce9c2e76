/*
 * Three auto-delete policies; renaming a constant stops already stored names from matching it.
 */
package com.calnovo.sdk.presentation.reader.view.custom

/**
 * When downloaded issues are deleted automatically; stored by name.
 */
enum class AutoDeleteMode {
    NEVER,
    WEEK,
    MONTH
}
