/*
 * Sets up the search results screen by casting the hosting Fragment to SearchResultsView and
 * exposing the concrete presenter under its interface. The provider sits in a companion object
 * because a Dagger module interface can hold only abstract @Binds methods.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.presenter.SearchResultsPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsPresenter2
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SearchResultsModule {

    companion object {

        @Provides
        fun provideView(
            fragment: Fragment
        ): SearchResultsView = fragment as SearchResultsView
    }

    /**
     * Exposes the concrete presenter through the SearchResultsPresenter2 interface the view depends on.
     */
    @Binds
    fun bindPresenter(presenter: SearchResultsPresenter): SearchResultsPresenter2
}
