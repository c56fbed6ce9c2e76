/*
 * Hilt module for the activity scope that makes FreeTrialPresenter serve as
 * FreeTrialPresenterContract and supplies the FreeTrialView by casting the current Activity.
 */
package com.calnovo.app.issue.freetrial.di

import android.app.Activity
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenter
import com.calnovo.app.issue.freetrial.presentation.FreeTrialPresenterContract
import com.calnovo.app.issue.freetrial.presentation.FreeTrialView
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
@Suppress("unused", "UNUSED_PARAMETER")
interface FreeTrialBindings {
    @Binds
    fun bindPresenter(presenter: FreeTrialPresenter): FreeTrialPresenterContract

    companion object {
        /**
         * FreeTrialPresenter takes its view from this provider, so the hosting activity must
         * implement FreeTrialView or the cast fails.
         */
        @Provides
        fun provideView(activity: Activity) = activity as FreeTrialView
    }
}
