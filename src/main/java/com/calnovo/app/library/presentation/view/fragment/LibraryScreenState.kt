/*
 * Three library screen states, each a singleton object matched by identity.
 */
package com.calnovo.app.library.presentation.view.fragment

sealed class LibraryScreenState {
    object Loading : LibraryScreenState()
    object Empty : LibraryScreenState()
    object Idle : LibraryScreenState()
}
