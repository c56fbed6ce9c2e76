/*
 * Three library sync states: in progress, finished, or failed.
 */
package com.calnovo.app.library.presentation.view.fragment

enum class LibrarySyncStatus {
    SYNCING,
    SYNCED,
    ERROR
}
