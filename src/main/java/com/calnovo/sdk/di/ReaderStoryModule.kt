/*
 * Exposes the injected Fragment as the story screen's View.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment

import dagger.Module
import dagger.Provides

@Module
class ReaderStoryModule {

    /**
     * Casts to the concrete StoryViewFragment, so any other fragment type fails here with
     * ClassCastException.
     */
    @Provides
    fun provideView(fragment: Fragment): StoryViewContract.View = fragment as StoryViewFragment
}
