/*
 * Dagger module for the sync service: it casts the Service in the graph to LibrarySyncView and
 * binds LibrarySyncServicePresenter as LibrarySyncPresenter.
 */
package com.calnovo.app.library.di

import android.app.Service
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.calnovo.app.library.presentation.presenter.LibrarySyncServicePresenter
import com.calnovo.app.library.presentation.view.LibrarySyncPresenter
import com.calnovo.app.library.presentation.view.LibrarySyncView

@Module
interface LibrarySyncServiceModule {
    companion object {
        /**
         * The cast throws ClassCastException unless the service implements LibrarySyncView.
         */
        @Provides
        fun provideView(service: Service): LibrarySyncView = service as LibrarySyncView
    }

    @Binds
    fun providePresenter(presenter: LibrarySyncServicePresenter): LibrarySyncPresenter
}
