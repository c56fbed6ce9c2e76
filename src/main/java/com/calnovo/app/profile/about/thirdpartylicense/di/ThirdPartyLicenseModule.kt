/*
 * Dagger wiring for the third-party license screen: the host Activity is exposed as the
 * ThirdPartyLicenseView, and ThirdPartyLicensePresenter is bound as the
 * ThirdPartyLicenseViewPresenter that the activity receives.
 */
package com.calnovo.app.profile.about.thirdpartylicense.di

import android.app.Activity
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseView
import com.calnovo.app.profile.about.thirdpartylicense.presentation.ThirdPartyLicenseViewPresenter
import com.calnovo.app.profile.about.thirdpartylicense.presentation.viewmodel.ThirdPartyLicensePresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ThirdPartyLicenseModule {

    @Module
    companion object {
        /**
         * Kotlin's as cast throws ClassCastException if the Activity does not implement
         * ThirdPartyLicenseView.
         */
        @Provides
        fun provideView(activity: Activity): ThirdPartyLicenseView = activity as ThirdPartyLicenseView
    }

    @Binds
    fun bindPresenter(presenter: ThirdPartyLicensePresenter): ThirdPartyLicenseViewPresenter
}
