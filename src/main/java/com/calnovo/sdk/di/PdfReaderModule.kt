/*
 * Lets Dagger supply PdfReaderPresenterImpl as the PDF reader's view actions and use the hosting
 * PdfReaderActivity as its view.
 */
package com.calnovo.sdk.di

import android.app.Activity

import com.calnovo.sdk.presentation.reader.PdfReaderPresenterImpl
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class PdfReaderModule {

  @Binds
  abstract fun bindPresenter(presenter: PdfReaderPresenterImpl): PdfReaderContract.ViewActions

  @Module
  companion object {

    /**
     * Any Activity other than PdfReaderActivity makes this cast throw ClassCastException.
     */
    @Provides
    @JvmStatic
    fun provideView(activity: Activity): PdfReaderContract.View = activity as PdfReaderActivity
  }
}
