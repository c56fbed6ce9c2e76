/*
 * Wires publication search: the interactor's searchPublications becomes a suspend function from a
 * String and an Int to a list of Issue, and the fragment is cast to an Issue items view.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.domain.SearchResultsInteractor
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchItemsView
import dagger.Module
import dagger.Provides
import kotlin.reflect.KSuspendFunction2
import app.issue.model.Issue

@Module
interface SearchPublicationsModule {

    companion object {

        /**
         * A bound reference carries this interactor instance, so callers invoke the search without
         * depending on the interactor type.
         */
        @Provides
        fun provideSearchFunction(
            interactor: SearchResultsInteractor
        ): KSuspendFunction2<String, Int, List<Issue>> = interactor::searchPublications

        @Provides
        fun provideView(
            fragment: Fragment
        ): SearchItemsView<Issue> = fragment as SearchItemsView<Issue>
    }
}
