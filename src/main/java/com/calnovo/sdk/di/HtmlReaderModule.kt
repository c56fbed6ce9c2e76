/*
 * Provides the HTML reader screen's dependencies: its presenter behind the contract, the hosting
 * HtmlReaderActivity as view, and two named values, a thank-you-page flag and a story id.
 */
package com.calnovo.sdk.di

import android.app.Activity

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
internal abstract class HtmlReaderModule {

  @Binds
  abstract fun bindPresenter(htmlReaderPresenter: HtmlReaderPresenter): HtmlReaderContract.Presenter

  @Module
  companion object {

    /**
     * This provider has no scope annotation, so the SDK preferences are read again each time
     * Dagger calls it.
     */
    @Provides
    @Named("hasThankYouPage")
    @JvmStatic
    fun provideHasThankYouPage(): Boolean = CalnovoPro.sdk().preferences.hasThankYouPage()

    /**
     * Read from the Activity when the value is provided; any Activity other than
     * HtmlReaderActivity fails the cast.
     */
    @Provides
    @Named("storyId")
    @JvmStatic
    fun provideStoryId(activity: Activity): Int = (activity as HtmlReaderActivity).storyId

    @Provides
    @JvmStatic
    fun provideView(activity: Activity): HtmlReaderContract.View = activity as HtmlReaderActivity
  }
}
