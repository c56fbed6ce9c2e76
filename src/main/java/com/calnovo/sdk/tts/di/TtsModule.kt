/*
 * Dagger module for the article player: it builds the resource manager from the Application, hands
 * out the current Activity as the player's view, and binds the presenter as the view-actions
 * implementation.
 */
package com.calnovo.sdk.tts.di

import android.app.Activity
import android.app.Application

import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerPresenter
import com.calnovo.sdk.tts.presentation.presenter.ArticlePlayerResourceManager
import com.calnovo.sdk.tts.presentation.view.ArticlePlayerContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TtsModule {

    companion object {
        @Provides
        fun provideArticlePlayerResourceManager(application: Application): ArticlePlayerResourceManager =
                ArticlePlayerResourceManager(application)

        /**
         * The cast throws ClassCastException unless the injected Activity implements
         * ArticlePlayerContract.View.
         */
        @Provides
        fun provideView(activity: Activity): ArticlePlayerContract.View =
                (activity as ArticlePlayerContract.View)
    }

    @Binds
    abstract fun bindPresenter(presenter: ArticlePlayerPresenter): ArticlePlayerContract.ViewActions
}
