/*
 * Sets up the stories search screen and also picks the item presenter for publication results. It
 * provides a fragment-cast Story view and the interactor's searchStories function, and binds the
 * Story presenter to SearchItemsPresenterContract. SearchItemsPresenter2 is resolved at injection
 * time from the fragment's concrete class.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.presenter.SearchItemsPresenter
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenter2
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsPresenterContract
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlin.reflect.KSuspendFunction2
import app.issue.model.Issue
import com.calnovo.app.storefront.domain.model.Story

@Module
interface SearchStoriesModule {

    @Binds
    fun bindStoriesPresenter(presenter: SearchItemsPresenter<Story>): SearchItemsPresenterContract

    companion object {

        @Provides
        fun provideView(
            fragment: Fragment
        ): SearchItemsView<Story> = fragment as SearchItemsView<Story>

        /**
         * Exposed as a function reference, so consumers run the stories search without a reference
         * to the interactor.
         */
        @Provides
        fun provideSearchFunction(
            interactor: SearchResultsInteractor
        ): KSuspendFunction2<String, Int, List<Story>> = interactor::searchStories

        /**
         * The Provider wrappers defer construction, so only the presenter that matches the
         * fragment is ever created.
         */
        @Provides
        fun providePresenter(
            fragment: Fragment,
            storiesPresenter: Provider<SearchItemsPresenter<Story>>,
            publicationsPresenter: Provider<SearchItemsPresenter<Issue>>
        ): SearchItemsPresenter2 {
            // For example, a SearchStoriesFragment gets the Story presenter and a
            // SearchPublicationsFragment gets the Issue one. Any other fragment fails fast with
            // IllegalStateException.
            return when (fragment) {
                is SearchStoriesFragment -> storiesPresenter.get()
                is SearchPublicationsFragment -> publicationsPresenter.get()
                else -> throw IllegalStateException("Invalid fragment type to inject search items presenter")
            }
        }
    }
}
