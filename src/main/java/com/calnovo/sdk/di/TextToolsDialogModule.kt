/*
 * Gives the text-tools dialog its contract by casting the injected Fragment to the View and
 * binding TextToolsPresenter as ViewActions.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TextToolsDialogModule {

    @Module
    companion object {
        @Provides
        fun bindView(fragment: Fragment): TextToolsContract.View = fragment as TextToolsContract.View
    }

    /**
     * An alias only: Dagger constructs TextToolsPresenter itself and hands it out as ViewActions.
     */
    @Binds
    abstract fun bindPresenter(presenter: TextToolsPresenter): TextToolsContract.ViewActions
}
