/*
 * Dagger module for the splash screen. It binds SplashPresenterImpl as the SplashPresenter and
 * exposes the injected Activity as the SplashView. It also builds a RemoteIdInteractor around a
 * single formatter chosen from ConfigurationRepository flags, in a fixed order of precedence.
 */
package com.calnovo.app.splash.di

import android.app.Activity
import com.calnovo.app.splash.domain.RemoteIdInteractor
import com.calnovo.app.splash.presentation.activity.SplashView
import com.calnovo.app.splash.presentation.presenter.SplashPresenter
import com.calnovo.app.splash.presentation.presenter.SplashPresenterImpl
import configuration.ConfigurationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import remoteid.Auth0RemoteIdFormatter
import remoteid.FhRemoteIdFormatter
import remoteid.GigyaRemoteIdFormatter
import remoteid.UnknownRemoteIdFormatter

@Module
interface SplashModule {

    @Binds
    fun bindPresenter(presenter: SplashPresenterImpl): SplashPresenter

    companion object {
        @Provides
        fun provideView(activity: Activity): SplashView {
            // The cast throws ClassCastException if the injected Activity does not implement
            // SplashView.
            return activity as SplashView
        }

        /**
         * Checks run top to bottom and the first match wins. For example, with Auth0 and Gigya
         * both enabled the Auth0 formatter is used. If no check matches, the unknown formatter is
         * used.
         */
        @Provides
        fun provideRemoteIdInteractor(
            configurationRepository: ConfigurationRepository, auth0RemoteIdFormatter: Auth0RemoteIdFormatter,
            fhRemoteIdFormatter: FhRemoteIdFormatter, gigyaRemoteIdFormatter: GigyaRemoteIdFormatter,
            unknownRemoteIdFormatter: UnknownRemoteIdFormatter
        ): RemoteIdInteractor =
            when {
                configurationRepository.isAuth0Enabled -> auth0RemoteIdFormatter
                // An empty fhRemoteId counts as not configured, so it falls through to the Gigya
                // check.
                configurationRepository.fhRemoteId.isNotEmpty() -> fhRemoteIdFormatter
                configurationRepository.isGigyaEnabled -> gigyaRemoteIdFormatter
                else -> unknownRemoteIdFormatter
            }.run { RemoteIdInteractor(this) }
    }
}
