/*
 * The dialog's single outward action, supplied by injection.
 */
package com.calnovo.app.base.presentation.viewmodel

/**
 * What the download-over-mobile-data dialog asks for: the download preferences.
 */
interface ForbiddenDownloadDialogPresenter {
    fun openPreferences()
}
