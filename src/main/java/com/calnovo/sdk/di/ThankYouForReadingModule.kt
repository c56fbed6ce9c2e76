/*
 * Dagger module wiring the thank-you-for-reading page. The host Fragment is exposed as the page's
 * view contract, and requests for the view actions are answered with ThankYouForReadingPresenter.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds the thank-you-for-reading page to its presenter; the host Fragment must be supplied by
 * the subcomponent.
 */
@Module
abstract class ThankYouForReadingModule {

    @Module
    companion object {
        /**
         * The cast throws ClassCastException if the fragment does not implement the view contract.
         */
        @Provides
        fun provideView(fragment: Fragment): ThankYouForReadingContract.View =
            fragment as ThankYouForReadingContract.View
    }

    /**
     * The presenter must itself be available in the graph, through an injectable constructor or
     * another binding.
     */
    @Binds
    abstract fun bindPresenter(presenter: ThankYouForReadingPresenter): ThankYouForReadingContract.ViewActions
}
