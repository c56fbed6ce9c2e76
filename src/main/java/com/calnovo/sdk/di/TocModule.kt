/*
 * Dagger module for the table of contents. Requests for the view actions get TocPresenter, and the
 * View supplied to the graph is exposed as the contract's view by casting.
 */
package com.calnovo.sdk.di

import android.view.View

import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds the table of contents view to its presenter; the view itself implements the contract.
 */
@Module
internal abstract class TocModule {

    /**
     * TocPresenter must itself be available in the graph for this binding to resolve.
     */
    @Binds
    abstract fun bindPresenter(presenter: TocPresenter): TocContract.ViewActions

    @Module
    companion object {
        /**
         * The cast throws ClassCastException if the view does not implement the view contract.
         */
        @Provides
        @JvmName("provideView\$reader_release")
        internal fun provideView(view: View): TocContract.View = view as TocContract.View
    }
}
