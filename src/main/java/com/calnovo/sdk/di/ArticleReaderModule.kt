/*
 * Lets Dagger supply the article reader's presenter through its contract and use the hosting
 * Activity as its view.
 */
package com.calnovo.sdk.di

import android.app.Activity

import com.calnovo.sdk.article.presentation.ArticleReaderContract
import com.calnovo.sdk.article.presentation.viewmodel.ArticleReaderPresenter

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class ArticleReaderModule {

  @Binds
  abstract fun bindPresenter(presenter: ArticleReaderPresenter): ArticleReaderContract.Presenter

  @Module
  companion object {

    /**
     * The Activity must implement ArticleReaderContract.View, or this cast throws
     * ClassCastException.
     */
    @Provides
    @JvmStatic
    fun provideView(activity: Activity): ArticleReaderContract.View = activity as ArticleReaderContract.View
  }
}
