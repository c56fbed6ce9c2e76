/*
 * Hilt bindings for fragments: the dialog presenter serves the ReadLatestIssuePresenter contract,
 * and the view is the current fragment itself.
 */
package com.calnovo.app.issue.latestissues.di

import androidx.fragment.app.Fragment
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogPresenter
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssuePresenter
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface ReadLatestIssueModule {

    /**
     * Each request for ReadLatestIssuePresenter in a fragment scope gets a
     * ReadLatestIssueDialogPresenter.
     */
    @Binds
    fun bindPresenter(readLatestIssueDialogPresenter: ReadLatestIssueDialogPresenter): ReadLatestIssuePresenter

    companion object {
        /**
         * Casts the fragment in scope, so requesting ReadLatestIssueView from a fragment that does
         * not implement it throws ClassCastException.
         */
        @Provides
        fun provideView(fragment: Fragment): ReadLatestIssueView = fragment as ReadLatestIssueView
    }
}
