/*
 * Supplies CategoriesView to Dagger by casting the injected Fragment, so that fragment must
 * implement CategoriesView or injection throws ClassCastException.
 */
package com.calnovo.app.search.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesView
import dagger.Module
import dagger.Provides

@Module
interface SearchCategoriesModule {

    companion object {

        @Provides
        fun provideView(
            fragment: Fragment
        ): CategoriesView = fragment as CategoriesView
    }
}
