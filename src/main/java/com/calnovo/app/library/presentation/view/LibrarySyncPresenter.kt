package com.calnovo.app.library.presentation.view

import com.calnovo.core.presentation.presenter.Presenter

/**
 * Presenter of the library sync service.
 */
interface LibrarySyncPresenter : Presenter {
    fun syncLibrary()
}
