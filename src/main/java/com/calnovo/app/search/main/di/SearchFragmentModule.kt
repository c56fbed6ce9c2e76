/*
 * Gives Dagger the search screen's view by casting the injected Fragment to SearchFragmentView,
 * which fails with ClassCastException if it doesn't implement it.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentView
import dagger.Module
import dagger.Provides

@Module
interface SearchFragmentModule {

    companion object {

        @Provides
        fun provideView(
            fragment: Fragment
        ): SearchFragmentView = fragment as SearchFragmentView
    }
}
