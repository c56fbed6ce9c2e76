/*
 * Navigation and sync actions the sync-library screen asks of its presenter, plus task
 * cancellation and a teardown hook.
 */
package com.calnovo.app.profile.preferences.libraryandstorage.sync_library.presentation

import com.calnovo.core.presentation.coroutine.CalnovoTask
import com.calnovo.core.presentation.presenter.Presenter

interface SyncLibraryPresenterContract : Presenter {
    fun goToFaqsAndHelp()
    fun goToLibrary()
    fun startLibrarySync()
    fun cancelTask(task: CalnovoTask)
    override fun onDestroy()
}
