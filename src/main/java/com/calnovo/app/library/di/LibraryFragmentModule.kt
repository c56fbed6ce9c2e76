/*
 * Dagger module for the sort options screen: it casts the injected Fragment to SortOptionsView and
 * binds SortOptionPresenter as SortOptionSelector.
 */
package com.calnovo.app.library.di

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.calnovo.app.library.presentation.presenter.SortOptionPresenter
import com.calnovo.app.library.presentation.view.SortOptionSelector
import com.calnovo.app.library.presentation.view.SortOptionsView

@Module
interface LibraryFragmentModule {
    companion object {
        /**
         * Throws ClassCastException if the fragment does not implement SortOptionsView.
         */
        @Provides
        fun provideView(fragment: Fragment): SortOptionsView = fragment as SortOptionsView
    }

    @Binds
    fun bindPresenter(presenter: SortOptionPresenter): SortOptionSelector
}
