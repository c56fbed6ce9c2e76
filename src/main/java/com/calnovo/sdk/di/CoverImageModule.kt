/*
 * Lets Dagger supply CoverImagePresenter as the cover image contract's actions and use the hosting
 * Fragment as its view.
 */
package com.calnovo.sdk.di

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.reader.CoverImagePresenter
import com.calnovo.sdk.presentation.reader.view.CoverImageContract

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class CoverImageModule {
  @Binds
  abstract fun bindPresenter(presenter: CoverImagePresenter): CoverImageContract.ViewActions

  @Module
  companion object {

    /**
     * The Fragment must implement CoverImageContract.View, or this cast throws ClassCastException.
     */
    @Provides
    @JvmStatic
    fun provideReadAdView(fragment: Fragment): CoverImageContract.View = fragment as CoverImageContract.View

  }
}
