/*
 * Supplies the story-ad screen's contract. It casts the injected Fragment to the View and aliases
 * StoryAdViewPresenter as the ViewActions implementation.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.StoryAdViewPresenter
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ReaderStoryAdModule {

    @Module
    companion object {
        /**
         * Throws ClassCastException if the injected fragment does not implement
         * StoryAdViewContract.View.
         */
        @Provides
        fun provideView(fragment: Fragment): StoryAdViewContract.View = fragment as StoryAdViewContract.View
    }

    @Binds
    abstract fun bindPresenter(presenter: StoryAdViewPresenter): StoryAdViewContract.ViewActions
}
