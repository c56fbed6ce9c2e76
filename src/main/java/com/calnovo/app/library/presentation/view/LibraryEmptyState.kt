/*
 * Reports whether the library currently has no items.
 */
package com.calnovo.app.library.presentation.view

interface LibraryEmptyState {
    fun isEmptyLibrary(): Boolean
}
