/*
 * Wires the Auth0 sign-in screen for Dagger: the two presenter interfaces are bound to their
 * implementations, and the login view is taken from the injected Activity.
 */
package com.calnovo.app.profile.account.loginservices.auth0.di

import android.app.Activity
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AnalyticsPresenter
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0AuthenticationPresenter
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0LoginView
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0PresenterImpl
import com.calnovo.app.profile.account.loginservices.auth0.presentation.Auth0SignInPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface Auth0Module {

    @Binds
    fun bindPresenter(presenter: Auth0AuthenticationPresenter): Auth0SignInPresenter

    @Binds
    fun bindAuthPresenter(presenter: Auth0PresenterImpl): Auth0AnalyticsPresenter

    companion object {
        /**
         * The injecting Activity must implement Auth0LoginView, or this cast throws
         * ClassCastException.
         */
        @Provides
        fun provideView(activity: Activity): Auth0LoginView = activity as Auth0LoginView
    }
}
