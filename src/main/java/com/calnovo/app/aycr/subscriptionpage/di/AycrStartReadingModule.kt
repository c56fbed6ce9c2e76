/*
 * Wires the start-reading screen by binding the presenter implementation to its contract and
 * taking the view from the hosting activity.
 */
package com.calnovo.app.aycr.subscriptionpage.di

import android.app.Activity
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingPresenter as AycrStartReadingPresenter2
import com.calnovo.app.aycr.subscriptionpage.presentation.AycrStartReadingView
import com.calnovo.app.aycr.subscriptionpage.presentation.presenter.AycrStartReadingPresenter

interface AycrStartReadingModule {

  /**
   * The alias AycrStartReadingPresenter2 names the contract, which shares its simple name with the
   * implementation class.
   */
  fun bindPresenter(presenter: AycrStartReadingPresenter): AycrStartReadingPresenter2

  companion object {
    // The hosting activity is expected to implement the view contract.
    fun provideView(activity: Activity): AycrStartReadingView =
      activity as AycrStartReadingView
  }
}
