/*
 * Hilt bindings that wire the issue table-of-contents screen inside an activity component: the
 * presenter is exposed through its contract, and the view is the hosting activity itself.
 */
package com.calnovo.app.issue.toc.di

import android.app.Activity
import com.calnovo.app.issue.toc.presentation.TocListPresenter
import com.calnovo.app.issue.toc.presentation.TocListPresenterContract
import com.calnovo.app.issue.toc.presentation.TocListView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface TocListModule {

    @Binds
    fun bindPresenter(presenter: TocListPresenter): TocListPresenterContract

    @Module
    companion object {

        @Provides
        fun provideView(activity: Activity): TocListView {
            // Throws ClassCastException when the hosting activity does not implement TocListView.
            return activity as TocListView
        }
    }
}
