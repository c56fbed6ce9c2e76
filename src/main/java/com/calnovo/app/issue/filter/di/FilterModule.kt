/*
 * Wires the filter screen into each fragment's Hilt component. The presenter contract resolves to
 * FilterIssuesPresenter. Both the view and the list of filter types come from casting the host
 * fragment to FilterView.
 */
package com.calnovo.app.issue.filter.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.filter.domain.model.FilterType
import com.calnovo.app.issue.filter.presentation.FilterIssuesPresenter
import com.calnovo.app.issue.filter.presentation.FilterPresenter
import com.calnovo.app.issue.filter.presentation.FilterView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Filter module component module
 *
 */
@Module
@InstallIn(FragmentComponent::class)
internal interface FilterModule {

    /**
     * Bind presenter to com.calnovo.core.presentation.presenter.Presenter
     *
     * @param presenter implementation to bind
     */
    @Binds
    fun bindPresenter(presenter: FilterIssuesPresenter): FilterPresenter

    companion object {
        /**
         * The cast throws ClassCastException for any fragment in this component that is not a
         * FilterView, and a null filterTypes becomes an empty list.
         */
        @Provides
        fun provideFilterTypes(fragment: Fragment): List<FilterType> = (fragment as FilterView).filterTypes.orEmpty()

        @Provides
        fun provideView(fragment: Fragment): FilterView = fragment as FilterView
    }
}
