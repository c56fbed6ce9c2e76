/*
 * Fragment-component module that binds IssueMainPresenterImpl as IssueMainPresenter and supplies
 * IssueMainView by casting the current Fragment.
 */
package com.calnovo.app.issue.main.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenter
import com.calnovo.app.issue.main.presentation.view.IssueMainPresenterImpl
import com.calnovo.app.issue.main.presentation.view.IssueMainView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface IssueViewBindingModule {

    @Binds
    fun bindPresenter(presenter: IssueMainPresenterImpl): IssueMainPresenter

    companion object {

        @Provides
        fun provideView(fragment: Fragment): IssueMainView {
            // Throws ClassCastException at injection time if the fragment does not implement
            // IssueMainView.
            return fragment as IssueMainView
        }
    }
}
