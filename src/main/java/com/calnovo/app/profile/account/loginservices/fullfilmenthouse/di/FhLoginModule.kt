/*
 * Dagger wiring for the FH login screen: requests for FhLoginPresenter get FhLoginPresenterImpl,
 * and the view is the hosting Activity.
 */
package com.calnovo.app.profile.account.loginservices.fullfilmenthouse.di

import android.app.Activity
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenter
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginPresenterImpl
import com.calnovo.app.profile.account.loginservices.fullfilmenthouse.presentation.FhLoginView
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface FhLoginModule {

  @Binds
  fun bindFhLoginPresenter(presenter: FhLoginPresenterImpl): FhLoginPresenter

  @Module
  companion object {
    /**
     * The cast throws ClassCastException if the Activity in the graph does not implement
     * FhLoginView.
     */
    @Provides
    fun provideView(activity: Activity): FhLoginView = activity as FhLoginView
  }
}
