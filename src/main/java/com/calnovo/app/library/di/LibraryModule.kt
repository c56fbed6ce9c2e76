/*
 * Dagger module for the library screen. It supplies the view from the fragment, binds the
 * presenter and the tracker to their interfaces, and provides a named string for the source
 * screen.
 */
package com.calnovo.app.library.di

import android.app.Application
import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import app.library.tracking.LibraryTrackingImpl
import app.library.tracking.LibraryTrackingListener
import com.calnovo.app.library.presentation.presenter.LibraryPresenter
import com.calnovo.app.library.presentation.view.LibraryPresenterContract
import com.calnovo.app.library.presentation.view.LibraryView
import com.calnovo.sdk.R
import javax.inject.Named

@Module
interface LibraryModule {
    companion object {
        /**
         * The Fragment in the graph must implement LibraryView, or this cast throws
         * ClassCastException.
         */
        @Provides
        fun provideView(fragment: Fragment): LibraryView = fragment as LibraryView

        @Provides
        @Named("librarySourceScreen")
        @JvmStatic
        fun provideLibrarySourceScreen(context: Application): String =
            context.getString(R.string.zsdk_an_value_sourcescreen_library)
    }

    @Binds
    fun bindPresenter(presenter: LibraryPresenter): LibraryPresenterContract

    @Binds
    fun bindTracker(tracker: LibraryTrackingImpl): LibraryTrackingListener
}
